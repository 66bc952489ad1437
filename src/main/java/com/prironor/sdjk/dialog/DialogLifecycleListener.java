/*
 * Callback pair that takes a BaseDialog on confirm and on cancel, with no content.
 */
package com.prironor.sdjk.dialog;

public interface DialogLifecycleListener {
   void onCancel(BaseDialog dialog);

   void onConfirm(BaseDialog dialog);
}
