package com.prironor.sdjk.dialog;

/**
 * onInput passes the dialog together with its text result.
 */
public interface DialogActionListener {
   default void onCancel(BaseDialog dialog) {}

   void onInput(BaseDialog dialog, String content);
}
