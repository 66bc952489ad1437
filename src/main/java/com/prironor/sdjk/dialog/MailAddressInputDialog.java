/*
 * Builds an e-mail address input dialog with a close icon and a confirm button, and opens the
 * keyboard 500 ms after it shows. Close dismisses the dialog and reports onCancel. Confirm with an
 * empty field shows a prompt through LogUtil and leaves the dialog open. Otherwise it dismisses
 * the dialog and passes the text to onConfirm. After either report, the listener is cleared so
 * that only one result is delivered.
 */
package com.prironor.sdjk.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import app.log.LogUtil;

public final class MailAddressInputDialog {
/*
 * 输入对话框
 */
public static final class Builder extends BaseDialog.Builder<MailAddressInputDialog.Builder> implements BaseDialog.DialogCallback {

    public final EditText editText;
    public final AppCompatImageView closeButton;
    public final Button confirmButton;
    /**
     * Optional; cleared after the first close or successful confirm.
     */
    public DialogEventListener listener;

    public Builder(Context context) {
        super(context);

        setContentView(2131558498);
        this.editText = (EditText) findViewById(2131363588); // R.id.tv_input_message
        this.closeButton = (AppCompatImageView) findViewById(2131362045); // R.id.closeDialogIv
        this.confirmButton = (Button) findViewById(2131362052); // R.id.confirmDialogBt

        this.closeButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        addOnShowListener(this);
    }

    public final MailAddressInputDialog.Builder setListener(DialogEventListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onShow(BaseDialog dialog) {
        postDelayed(() -> showKeyboard(this), 500L);
    }

    /**
     * Static so the posted lambda can call it with the builder; it requests the keyboard for
     * editText with no extra flags.
     */
    public static final void showKeyboard(MailAddressInputDialog.Builder builder) {
        builder.getSystemService(InputMethodManager.class).showSoftInput(builder.editText, 0);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == closeButton.getId()) {
            dismiss();
            DialogEventListener dialogEventListener = this.listener;
            if (dialogEventListener != null) {
              dialogEventListener.onCancel(getDialog());
            }
            this.listener = null;
        } else if (id == confirmButton.getId()) {
            // Rejects only a zero-length value: " " or any text that is not an address still
            // passes.
            if (TextUtils.isEmpty(editText.getText().toString())) {
                LogUtil.show("请输入邮箱地址");
                // Returning here keeps both the dialog and the listener, so the user can type and
                // confirm again.
                return;
            }
            dismiss();
            DialogEventListener dialogEventListener = this.listener;
            if (dialogEventListener != null) {
              dialogEventListener.onConfirm(getDialog(), editText.getText().toString());
            }
            this.listener = null;
        }
    }
}
}
