/*
 * Builds a dialog with confirm and cancel buttons that reports the user's choice to a
 * ProgressCallback as a number. The builder loads the layout, passes the prompt text and top
 * TextView to AppUtil.setPolicyLinks, and sends both button clicks to its own onClick. Call
 * setListener before any click, or nothing is reported.
 */
package com.prironor.sdjk.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.prironor.sdjk.R
import app.util.AppUtil

class PolicyCheckDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context),
        View.OnClickListener {

        private var listener: ProgressCallback? = null
        lateinit var textView: TextView
        private val text = "点击查看完整的《隐私政策》和《用户服务协议》"

        init {
            setContentView(R.layout.dialog_policy_check)
            textView = findViewById<TextView>(R.id.tv_dialog_policy_top)
            findViewById<Button>(R.id.btn_dialog_policy_confirm).setOnClickListener(this)
            findViewById<Button>(R.id.btn_dialog_policy_cancel).setOnClickListener(this)
            AppUtil.setPolicyLinks(context, text, textView)
        }

        fun setListener(listener: ProgressCallback): Builder {
            this.listener = listener
            return this
        }

        /**
         * Confirm sends 1 and cancel sends 2. The listener is cleared after its first report, so
         * later clicks of either button send nothing.
         */
        override fun onClick(v: View) {
            val id = v.id
            if (id == R.id.btn_dialog_policy_confirm) {
                if (listener != null) {
                    listener!!.onProgress(1)
                    listener = null
                }
            } else if (id == R.id.btn_dialog_policy_cancel) {
                if (listener != null) {
                    listener!!.onProgress(2)
                    listener = null
                }
            }
        }
    }
}
