/*
 * Callback pair that takes the BaseDialog on open and on close.
 */
package com.prironor.sdjk.dialog;

public interface DialogOpenListener {
   void onOpen(BaseDialog dialog);

   void onClose(BaseDialog dialog);
}
