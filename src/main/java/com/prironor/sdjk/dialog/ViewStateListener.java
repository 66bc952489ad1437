/*
 * Callback contract for a reset, an integer state with three boolean flags, and a view's enabled
 * change.
 */
package com.prironor.sdjk.dialog;

import android.view.View;

public interface ViewStateListener {
   void onReset();

   void onStateChanged(int state, boolean first, boolean second, boolean third);

   void onViewStateChanged(View view, boolean enabled);
}
