/*
 * Places a seek bar in the shared UIDialog layout and reports its position when the positive
 * button is clicked. The negative button only closes the dialog, and both buttons clear the
 * confirm listener.
 */
package com.prironor.sdjk.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class ResizeWordDialog {
public static final class Builder extends UIDialog.Builder<ResizeWordDialog.Builder> implements BaseDialog.OnDismissListener {
   public AppCompatSeekBar seekBar;
   public OnResizeConfirmListener confirmListener;

   @Override
   public void onClick(View view) {
      super.onClick(view);
      // These ids match UIDialog's positive and negative buttons. On the positive button, dismiss
      // runs before onProgressConfirmed and the listener is dropped afterwards.
      Integer id = view != null ? view.getId() : null;
      if (id != null && id == 2131363600) {
         this.dismiss();
         if (confirmListener != null) {
            confirmListener.onProgressConfirmed(seekBar.getProgress());
         }

         confirmListener = null;
      } else if (id != null && id == 2131363599) {
         this.dismiss();
         confirmListener = null;
      }

   }

   @Override
   public void onDialogDismiss(BaseDialog dialog) {
   }

   public Builder(Context context) {
      super(context);
      this.seekBar = new AppCompatSeekBar(context);
      this.addContentView(this.seekBar);
   }

   public interface OnResizeConfirmListener {
      void onProgressConfirmed(int progress);
   }
}
}
