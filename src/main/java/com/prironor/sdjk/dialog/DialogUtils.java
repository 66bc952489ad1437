/*
 * Final static holder exposing attach, which takes a DialogActionListener and a BaseDialog.
 */
package com.prironor.sdjk.dialog;

public final class DialogUtils {
   public static void attach(DialogActionListener listener, BaseDialog dialog) {}
}
