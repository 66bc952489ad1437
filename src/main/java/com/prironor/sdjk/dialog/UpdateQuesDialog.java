/*
 * Builds a non-cancelable dialog for downloading question-bank data, moving through three view
 * states: ready (showReady), downloading (entered from a download-button tap) and completed
 * (markCompleted). The downloadFinished flag decides what a download-button tap does. Before
 * completion it hides the button, shows the progress views and calls startDownload. After
 * completion it closes the dialog. The close button always dismisses, calls cancelDownload and
 * drops the DownloadController. Callers are expected to set the controller, push progress through
 * setProgress, and call markCompleted once the download ends.
 */
package com.prironor.sdjk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.core.ClickUtils;
import download.DownloadController;

public final class UpdateQuesDialog {
public static final class Builder extends BaseDialog.Builder<UpdateQuesDialog.Builder> {
   public DownloadController downloadCallback;
   public int progress;
   /**
    * Set only by markCompleted and never reset here, so once true every download-button tap closes
    * the dialog.
    */
   public boolean downloadFinished;
   public AppCompatImageView closeButton;
   public ProgressBar progressBar;
   public AppCompatTextView quesVersionText;
   public TextView progressText;
   public Button downloadButton;
   public TextView titleText;
   public LinearLayoutCompat progressLayout;
   public AppCompatImageView successIcon;
   public AppCompatTextView downloadingText;

   public Builder(Context context) {
      super(context);
      this.setContentView(2131558503);
      this.setAnimStyle(2131951851);
      this.setCancelable(false);
      this.closeButton = (AppCompatImageView)this.findViewById(2131362044);
      this.progressBar = (ProgressBar)this.findViewById(2131363082);
      this.quesVersionText = (AppCompatTextView)this.findViewById(2131363520);
      this.progressText = (TextView)this.findViewById(2131363083);
      this.downloadButton = (Button)this.findViewById(2131363269);
      this.titleText = (TextView)this.findViewById(2131363620);
      this.progressLayout = (LinearLayoutCompat)this.findViewById(2131363103);
      this.successIcon = (AppCompatImageView)this.findViewById(2131362106);
      this.downloadingText = (AppCompatTextView)this.findViewById(2131362108);
      // Only the close and download buttons reach onClick; progressLayout and successIcon are
      // display-only.
      this.setOnClickListener(this.closeButton, this.downloadButton);
   }

   public final UpdateQuesDialog.Builder setQuesVersion(String quesversion) {
      this.quesVersionText.setText(quesversion);
      return this;
   }

   public final UpdateQuesDialog.Builder setTitleText(String title) {
      this.titleText.setText(title);
      return this;
   }

   /**
    * Ready state shows the button with its update label and hides the downloading text, progress
    * views and success icon.
    */
   public final void showReady() {
      this.setTitleText("题库下载");
      this.downloadButton.setVisibility(View.VISIBLE);
      this.downloadButton.setText("立即更新");
      this.downloadingText.setVisibility(View.GONE);
      this.progressLayout.setVisibility(View.GONE);
      this.successIcon.setVisibility(View.GONE);
   }

   /**
    * Completed state relabels the button, shows the success icon, and sets the flag that turns the
    * next button tap into a close.
    */
   public final void markCompleted() {
      this.setTitleText("题库下载完成");
      this.downloadButton.setVisibility(View.VISIBLE);
      this.downloadButton.setText("完成");
      this.downloadingText.setVisibility(View.GONE);
      this.progressLayout.setVisibility(View.GONE);
      this.successIcon.setVisibility(View.VISIBLE);
      this.downloadFinished = true;
   }

   public final void setDownloadCallback(DownloadController callback) {
      this.downloadCallback = callback;
   }

   public final void setProgress(int progress) {
      this.progress = progress;
      this.progressBar.setProgress(progress);
      // setProgress(75) puts the bar at 75 and shows "75%"; the value is not clamped.
      StringBuilder text = new StringBuilder();
      text.append(this.progress);
      text.append('%');
      this.progressText.setText(text.toString());
   }

   @Override
   public void onClick(View v) {
      if (!ClickUtils.isViewDoubleClick(v)) {
         if (v == this.closeButton) {
            this.dismiss();
            DownloadController callback = this.downloadCallback;
            if (callback != null) {
               callback.cancelDownload();
            }

            this.downloadCallback = null;
         } else if (v == this.downloadButton) {
            // After completion the button runs the same teardown as the close button: dismiss,
            // cancelDownload if a controller exists, then drop it.
            if (this.downloadFinished) {
               this.dismiss();
               DownloadController callback = this.downloadCallback;
               if (callback != null) {
                  callback.cancelDownload();
               }

               this.downloadCallback = null;
            } else {
               this.setTitleText("题库下载中");
               // Downloading state: the button is hidden, so it cannot start a
               // second download.
               this.downloadButton.setVisibility(View.GONE);
               this.downloadingText.setVisibility(View.VISIBLE);
               this.progressLayout.setVisibility(View.VISIBLE);
               this.successIcon.setVisibility(View.GONE);
               DownloadController callback = this.downloadCallback;
               if (callback != null) {
                  // startDownload gets a fixed argument that differs from the one UpdateAppDialog
                  // passes.
                  callback.startDownload("1");
               }
            }
         }
      }

   }
}
}
