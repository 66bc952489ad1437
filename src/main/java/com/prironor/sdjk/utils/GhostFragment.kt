package com.prironor.sdjk.utils

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * A fragment without a view that starts an activity once it is attached and hands its result intent
 * (null when cancelled) to the callback.
 */
class GhostFragment : Fragment() {
    private var requestCode = -1
    private var intent: Intent? = null
    private var callback: ((Intent?) -> Unit)? = null

    fun startForResult(requestCode: Int, intent: Intent, callback: (Intent?) -> Unit) {
        this.requestCode = requestCode
        this.intent = intent
        this.callback = callback
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        intent?.let { @Suppress("DEPRECATION") startActivityForResult(it, requestCode) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            callback?.invoke(if (resultCode == Activity.RESULT_OK) data else null)
            callback = null
        }
    }

    override fun onDetach() {
        super.onDetach()
        intent = null
    }
}
