/*
 * Callbacks for a dialog's cancel, a finish with no arguments, and a selected position with its
 * content.
 */
package com.prironor.sdjk.dialog;

public interface DialogProgressListener {
   void onCancel(BaseDialog dialog);

   void onFinish();

   void onSelected(int position, BaseDialog dialog, String content);
}
