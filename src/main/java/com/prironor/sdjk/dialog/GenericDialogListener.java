package com.prironor.sdjk.dialog;

/**
 * onResult reports a position and its content for the dialog.
 */
public interface GenericDialogListener<T> {
   default void onCancel(BaseDialog dialog) {}

   void onResult(BaseDialog dialog, int position, String content);

   public static final class GenericDialogHelper {
      public static <T> void attach(GenericDialogListener<T> listener, BaseDialog dialog) {}
   }
}
