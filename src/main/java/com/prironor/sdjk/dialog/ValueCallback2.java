package com.prironor.sdjk.dialog;

/**
 * Receives a single int value.
 */
public interface ValueCallback2 {
   void onValue(int value);
}
