/*
 * Single-method callback that receives an integer index.
 */
package com.prironor.sdjk.dialog;

public interface IndexCallback {
   void onIndexChanged(int index);
}
