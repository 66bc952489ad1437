/*
 * Builds a text-input dialog with a close icon and a confirm button, and opens the soft keyboard
 * shortly after the dialog appears. Both views send their clicks to onClick. onClick first
 * dismisses the dialog, then reports to the optional DialogActionListener: onCancel for the close
 * icon, or onInput with the typed text for confirm. The listener is then dropped, so at most one
 * result is reported.
 */
package com.prironor.sdjk.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

public final class InputDialog {
public static final class Builder extends BaseDialog.Builder<InputDialog.Builder> implements BaseDialog.DialogCallback  {


    public final EditText editText;
    public final AppCompatImageView closeButton;
    public final Button confirmButton;
    /**
     * Optional; it is set to null after the first close or confirm, so later clicks report
     * nothing.
     */
    public DialogActionListener listener;

    public Builder(Context context) {
        super(context);
        setContentView(2131558504);
        editText = (EditText) findViewById(2131363588); // R.id.tv_input_message
        closeButton = (AppCompatImageView) findViewById(2131362045); // R.id.closeDialogIv
        confirmButton = (Button) findViewById(2131362052); // R.id.confirmDialogBt
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        addOnShowListener(this);
    }

    public InputDialog.Builder setHint(CharSequence hint) {
        editText.setHint(hint);
        return this;
    }


    public InputDialog.Builder setListener(DialogActionListener listener) {
        this.listener = listener;
        return this;
    }
    /**
     * The soft keyboard is requested through showKeyboard 500 ms after the dialog shows, not at
     * once.
     */
    @Override
    public void onShow(BaseDialog dialog) {
        postDelayed(() -> this.showKeyboard(), 500L);
    }
    private void showKeyboard() {
        // Flags 0 asks for the keyboard without extra show flags; editText is the view that
        // receives input.
        getSystemService(InputMethodManager.class)
                .showSoftInput(this.editText, 0);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Matches on view ids, so both buttons need distinct ids for the two branches to stay
        // apart.
        if (id == closeButton.getId()) {
            dismiss();
            if (listener != null) {
                listener.onCancel(getDialog());
            }
            listener = null;
        } else if (id == confirmButton.getId()) {
            dismiss();
            if (listener != null) {
                // The text is passed as it stands, and it may be empty; this dialog does not check
                // it.
                listener.onInput(getDialog(), editText.getText().toString());
            }
            listener = null;
        }
    }
}
}
