/*
 * Builds a non-cancelable app-update dialog whose layout has a download button, a tappable
 * progressLayout, a progress bar and percent text. The constructor inflates the layout, looks up
 * every view and registers the button and progressLayout as click targets. A caller supplies a
 * DownloadController through setDownloadCallback and feeds setProgress while downloading. Tapping
 * the button switches the views to the downloading state and calls startDownload. Tapping
 * progressLayout dismisses, calls cancelDownload and drops the controller. If no controller is
 * set, clicks still change the UI but start or cancel nothing.
 */
package com.prironor.sdjk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.ClickUtils;
import download.DownloadController;

public final class UpdateAppDialog {
public static final class Builder extends BaseDialog.Builder<UpdateAppDialog.Builder> {
   /**
    * Last value given to setProgress; nothing else writes it.
    */
   public int progress;
   public DownloadController downloadCallback;
   public LinearLayout progressLayout;
   public ProgressBar progressBar;
   public TextView progressText;
   public TextView contentText;
   public TextView downloadButton;
   public TextView titleText;

   public Builder(Context context) {
      super(context);
      this.setContentView(2131558502);
      this.setAnimStyle(2131951851);
      this.setCancelable(false);
      this.progressLayout = (LinearLayout)this.findViewById(2131363602);
      this.progressBar = (ProgressBar)this.findViewById(2131363082);
      this.progressText = (TextView)this.findViewById(2131363083);
      this.contentText = (TextView)this.findViewById(2131363621);
      this.downloadButton = (TextView)this.findViewById(2131363603);
      this.titleText = (TextView)this.findViewById(2131363620);
      // Only these two views reach onClick, which tells them apart by reference, so any new
      // clickable view must be added here and matched there.
      this.setOnClickListener(this.downloadButton, this.progressLayout);
   }

   public final UpdateAppDialog.Builder setContentText(String content) {
      this.contentText.setText(content);
      return this;
   }

   public final UpdateAppDialog.Builder setTitleText(String title) {
      this.titleText.setText(title);
      return this;
   }

   public final void release() {
      this.dismiss();
      // Unlike the progressLayout tap, release only drops the controller and never calls
      // cancelDownload.
      this.downloadCallback = null;
   }

   public final void setDownloadCallback(DownloadController callback) {
      this.downloadCallback = callback;
   }

   public final void setProgress(int progress) {
      this.progress = progress;
      this.progressBar.setProgress(this.progress);
      // No clamping here: setProgress(42) puts the bar at 42 and shows "42%".
      this.progressText.setText(this.progress + "%");
   }

   @Override
   public void onClick(View v) {
      // Taps that ClickUtils judges as repeats are ignored entirely.
      if (!ClickUtils.isViewDoubleClick(v)) {
         if (v == this.progressLayout) {
            this.dismiss();
            DownloadController callback = this.downloadCallback;
            if (callback != null) {
               callback.cancelDownload();
            }

            this.downloadCallback = null;
         } else if (v == this.downloadButton) {
            // Re-applied so the dialog stays non-cancelable during the download even if a caller
            // enabled cancelling after construction.
            this.setCancelable(false);
            // The progress bar replaces progressLayout,
            // which removes the tap target that cancels.
            this.progressLayout.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.VISIBLE);
            this.progressText.setVisibility(View.VISIBLE);
            this.downloadButton.setText("正在下载");
            // Disabling the button keeps a second tap from calling startDownload again.
            this.downloadButton.setEnabled(false);
            DownloadController callback = this.downloadCallback;
            if (callback != null) {
               callback.startDownload("2");
            }
         }
      }

   }
}
}
