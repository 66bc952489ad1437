package com.prironor.sdjk.dialog;

/**
 * Receives the seek bar progress each time it changes.
 */
public interface SeekProgressListener {
   void onValue(int value);
}
