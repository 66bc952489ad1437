package com.prironor.sdjk.dialog;

/**
 * Cancel and confirm callbacks; confirm carries a string result.
 */
public interface DialogEventListener {
   default void onEvent(BaseDialog dialog) {}

   void onEventData(BaseDialog dialog, String content);

   public static final class DialogEventHelper {
      public static void attach(DialogEventListener listener, BaseDialog dialog) {}
   }
}
