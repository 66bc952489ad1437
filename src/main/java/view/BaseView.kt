package view

import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * A fragment that can show the user a short message.
 */
interface BaseView {
    /** Shows message as a short toast while attached; a null or empty message shows nothing. */
    fun showMessage(message: String?) {
        val context = (this as? Fragment)?.context ?: return
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
