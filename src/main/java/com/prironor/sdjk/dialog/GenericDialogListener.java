package com.prironor.sdjk.dialog;

/**
 * onSelected reports a position and its content for the dialog.
 */
public interface GenericDialogListener<T> {
   void onCancel(BaseDialog dialog);

   void onSelected(BaseDialog dialog, int position, String content);

   public static final class GenericDialogHelper {
      public static <T> void attach(GenericDialogListener<T> listener, BaseDialog dialog) {}
   }
}
