/*
 * Routes input results from an InputCallback to a DialogProgressListener. The dialog is dismissed
 * before each report and the listener is cleared afterwards. onConfirm forwards the code and
 * message through onSelected, onCancel reports onFinish, and a click on the close icon reports the
 * listener's onCancel. The protected constructor passes a null Activity to the base builder.
 */
package com.prironor.sdjk.dialog;

import android.app.Activity;
import android.view.View;

import callback.InputCallback;

public final class InputNewDialog {
public static final class Builder extends BaseDialog.Builder<InputNewDialog.Builder> implements BaseDialog.DialogCallback, InputCallback {
    public DialogProgressListener listener;
    
    protected Builder() {
        super((Activity) null);
    }

    @Override
    public void onCancel() {
        dismiss();
        if (listener != null) {
            // This callback path reports onFinish, while the close-icon click below reports
            // onCancel.
            listener.onFinish();
        }
        this.listener = null;
    }

    @Override
    public void onShow(BaseDialog dialog) {

    }

    @Override
    public void onConfirm(int code, String message) {
        dismiss();
        if (listener != null) {
            // The code and message from the callback are passed on unchanged, together with the
            // dialog.
            listener.onSelected(code, getDialog(), message);
        }
        this.listener = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131362045) { // R.id.closeDialogIv
            dismiss();
            if (listener != null) {
              listener.onCancel(getDialog());
            }
            this.listener = null;
        }
    }
}
}
