/*
 * Builds a wait dialog that cannot be cancelled, does not dim the background, uses the platform
 * toast animation, and shows an optional message line.
 */
package com.prironor.sdjk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class WaitDialog {
public static final class Builder extends BaseDialog.Builder<WaitDialog.Builder> {
   public final TextView messageView;

   public Builder(Context context) {
      super(context);
      this.setContentView(2131558874);
      // Uses the platform's own toast animation, not an app style.
      this.setAnimStyle(android.R.style.Animation_Toast);
      this.setBackgroundDimEnabled(false);
      this.setCancelable(false);
      this.messageView = (TextView)this.findViewById(2131363604);
   }

   public WaitDialog.Builder setMessage(CharSequence message) {
      this.messageView.setText(message);
      // A null message hides the view instead of showing blank text; any non-null value, even an
      // empty one, makes it visible.
      this.messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
      return this;
   }
}
}
