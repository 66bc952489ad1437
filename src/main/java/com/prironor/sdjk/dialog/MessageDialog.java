/*
 * Builds a message dialog on top of UIDialog.Builder, adding a message view and a second title
 * view. Their colors and the content background are chosen from the night-mode setting when the
 * builder is made. create() refuses an empty message. onClick handles two ids: one calls
 * dismissIfAuto, reports onConfirm and drops the listener. The other hands the decision to the
 * listener if one is set; without a listener it calls dismissIfAuto. Other ids are ignored.
 */
package com.prironor.sdjk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.AppSettings;

import com.prironor.sdjk.R;

public final class MessageDialog {
/*
 * 提醒对话框
 */

public static final class Builder extends UIDialog.Builder<MessageDialog.Builder> {

    public final TextView messageView;
    public DialogLifecycleListener listener;
    public final TextView titleView2;

    public Builder(Context context) {
        super(context);
        setContentLayout(2131558726);

        this.messageView = (TextView) findViewById(2131363591); // R.id.tv_message_message
        this.titleView2 = (TextView) findViewById(2131363519); // R.id.title2

        // Read once here, so switching night mode later does not recolor this builder.
        if (AppSettings.INSTANCE.isNightMode()) {
            messageView.setTextColor(ContextCompat.getColor(context, 2131100008));
            titleView2.setTextColor(ContextCompat.getColor(context, 2131100008));
            this.contentContainer.setBackgroundColor(ContextCompat.getColor(context, 2131100007));
        } else {
            messageView.setTextColor(ContextCompat.getColor(context, 2131100110));
            titleView2.setTextColor(ContextCompat.getColor(context, 2131099793));
            this.contentContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
    }
    

    public final MessageDialog.Builder setListener(DialogLifecycleListener listener) {
        this.listener = listener;
        return this;
    }
    
    public final MessageDialog.Builder setMessage(CharSequence text) {
        this.messageView.setText(text);
        return this;
    }




    @Override
    public BaseDialog create() {
        // Only a zero-length message fails; whitespace passes.
        if ("".equals(this.messageView.getText().toString())) {
            throw new IllegalArgumentException("Dialog message not null");
        } else {
            return super.create();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The id that confirms: dismiss first, then report, then drop the listener so it fires
            // once.
            case 2131363600:
                dismissIfAuto();
                DialogLifecycleListener dialogLifecycleListener2 = this.listener;
                if (dialogLifecycleListener2 != null) {
                    dialogLifecycleListener2.onConfirm(getDialog());
                }
                this.listener = null;
                break;
            case 2131363599:
                DialogLifecycleListener dialogLifecycleListener = this.listener;
                if (dialogLifecycleListener != null) {
                    // 有监听时由监听方决定是否关闭
                    dialogLifecycleListener.onCancel(getDialog());
                    // In this case neither dismissIfAuto nor the listener reset runs, so the
                    // listener stays attached and may receive later cancel clicks.
                    break;
                }
                // With no listener, only the auto-dismiss rule applies; clearing the already-null
                // listener has no effect.
                dismissIfAuto();
                this.listener = null;
                break;
            default:
                // Clicks from any other view are ignored here.
                return;
        }
    }

}
}
