package com.prironor.sdjk.dialog;

/**
 * onConfirm passes the dialog together with its text result.
 */
public interface DialogActionListener {
   void onCancel(BaseDialog dialog);

   void onConfirm(BaseDialog dialog, String content);
}
