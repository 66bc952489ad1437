/*
 * Builds a toast-styled hint dialog that shows an icon and a message and closes itself after a
 * delay. The constructor registers the builder as its own show listener, so onShow posts the
 * builder as a Runnable, and run() dismisses the dialog once delayMillis has passed. create()
 * refuses to build until both an icon and a message are set.
 */
package com.prironor.sdjk.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

public final class HintDialog {
public static final class Builder extends BaseDialog.Builder<HintDialog.Builder> implements Runnable, BaseDialog.DialogCallback {


    public final ImageView iconView;
    public final TextView messageView;

    /**
     * Read only when onShow fires, so a change made after the dialog is shown does not move the
     * dismissal that is already posted.
     */
    public int delayMillis = 2000;

    public Builder(Context context) {
        super(context);
        setContentView(2131558494);
        setAnimStyle(android.R.style.Animation_Toast);
        // Back presses and outside touches do not close it; the posted run() does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        messageView = (TextView) findViewById(2131363587);
        iconView = (ImageView) findViewById(2131362322);
        addOnShowListener(this);

    }

    public HintDialog.Builder setIconRes(@DrawableRes int code) {
        iconView.setImageResource(code);
        return this;
    }

    public HintDialog.Builder setMessage(CharSequence text) {
        messageView.setText(text);
        return this;
    }

    @Override
    public void onShow(BaseDialog dialog) {
        // 显示后延时自动关闭
        postDelayed(this, delayMillis);
    }
    @Override
    public BaseDialog create() {
        // Fails unless iconView has a drawable by the time create is called, for example one set
        // through setIconRes.
        if (iconView.getDrawable() == null) {
            throw new IllegalArgumentException("The display type must be specified");
        }
        if (TextUtils.isEmpty(messageView.getText().toString())) {
            throw new IllegalArgumentException("Dialog message not null");
        }
        return super.create();
    }

    @Override
    public void run() {
        // If the dialog was already dismissed before the delay ran out, the posted call does
        // nothing.
        if (isShowing()) {
            dismiss();
        }
    }

}
}
