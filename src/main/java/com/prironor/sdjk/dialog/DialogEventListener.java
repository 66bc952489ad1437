/*
 * Listener whose onConfirm takes a dialog and its text, with onCancel optional by default, plus a
 * nested static attach helper.
 */
package com.prironor.sdjk.dialog;

public interface DialogEventListener {
   default void onCancel(BaseDialog dialog) {}

   void onConfirm(BaseDialog dialog, String content);

   public static final class DialogEventHelper {
      public static void attach(DialogEventListener listener, BaseDialog dialog) {}
   }
}
