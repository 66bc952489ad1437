/*
 * Callback pair that takes the BaseDialog on show and on dismiss.
 */
package com.prironor.sdjk.dialog;

public interface DialogVisibilityListener {
   void onShow(BaseDialog dialog);

   void onDismiss(BaseDialog dialog);
}
