/*
 * Keeps at most one loading dialog for the whole process in two top-level variables. showLoading
 * builds the dialog on its first call, and later calls only change its text. hideLoading dismisses
 * it and clears both variables, so the next showLoading builds a new one.
 */
package ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private var loadingDialog: Dialog? = null
private var loadingText: TextView? = null

/**
 * Shows one loading dialog with message over activity; it goes away with hideLoading or when owner
 * is destroyed.
 */
fun showLoading(activity: Activity, owner: LifecycleOwner, message: String) {
    // A finishing activity gets neither a new dialog nor a text change.
    if (activity.isFinishing) return
    if (loadingDialog == null) {
        val text = TextView(activity)
        val layout = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(activity))
            addView(text)
        }
        loadingText = text
        loadingDialog = Dialog(activity).apply {
            setContentView(layout)
            // Not cancelable, so back or an outside tap leaves it open until hideLoading runs.
            setCancelable(false)
            show()
        }
        // The observer is added only with a new dialog; a later call with another owner reuses the
        // dialog and adds none.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) hideLoading(activity)
        })
    }
    loadingText?.text = message
}

fun hideLoading(activity: Activity) {
    loadingDialog?.dismiss()
    loadingDialog = null
    loadingText = null
}

fun Fragment.dismissLoadingExt() {
    activity?.let { hideLoading(it) }
}

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
