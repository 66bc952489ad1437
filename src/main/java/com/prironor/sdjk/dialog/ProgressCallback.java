/*
 * Single-method callback that receives an integer progress value.
 */
package com.prironor.sdjk.dialog;

public interface ProgressCallback {
   void onProgress(int progress);
}
