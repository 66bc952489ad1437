/*
 * Builds a non-cancellable dialog that shows a title, text content and an optional image loaded
 * with Glide, colored for night or day mode in the constructor by reading AppSettings. Callers
 * chain setContent or setSpannableContent, setImage and setListener. Two clickable views route
 * through onClick: one reports onClose without dismissing here, and the other reports onOpen,
 * dismisses and drops the listener.
 */
package com.prironor.sdjk.dialog;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.core.AppSettings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.prironor.sdjk.R;

public final class SkillExplainDialog {
public static final class Builder extends BaseDialog.Builder<SkillExplainDialog.Builder> {
   public final TextView titleView;
   public final TextView contentView;
   public final ImageView imageView;
   public final CardView cardView;
   public DialogOpenListener listener;

   public SkillExplainDialog.Builder setListener(DialogOpenListener listener) {
      this.listener = listener;
      return this;
   }

   public SkillExplainDialog.Builder setContent(CharSequence content) {
      this.contentView.setText(content);
      return this;
   }

   public SkillExplainDialog.Builder setSpannableContent(SpannableString content) {
      this.contentView.setText(content);
      return this;
   }

   /**
    * A null or empty url leaves the image view's visibility as the layout set it. Otherwise the
    * view is shown, and Glide uses the same drawable as placeholder and on error, with a
    * cross-fade into the loaded image.
    */
   public SkillExplainDialog.Builder setImage(String url) {
      if (!TextUtils.isEmpty(url)) {
         this.imageView.setVisibility(View.VISIBLE);
         Glide.with(context).asDrawable().load(url).placeholder(2131231388).error(2131231388).transition(DrawableTransitionOptions.withCrossFade()).into(this.imageView);
      }

      return this;
   }

   @Override
   public void onClick(View view) {
      // view is dereferenced directly here, unlike the null check in UIDialog.Builder subclasses.
      switch(view.getId()) {
      // The close case neither dismisses nor clears the listener, while the open case notifies
      // before dismissing and then sets listener to null.
      case 2131363160:
         if (this.listener != null) {
            this.listener.onClose(this.getDialog());
         }
         break;
      case 2131362011:
         if (this.listener != null) {
            this.listener.onOpen(this.getDialog());
         }

         this.dismiss();
         this.listener = null;
      }

   }

   public Builder(Activity activity) {
      super(activity);
      this.setContentView(2131558501);
      this.setAnimStyle(android.R.style.Animation_Toast);
      this.setCancelable(false);
      this.titleView = (TextView)this.findViewById(2131363519);
      this.contentView = (TextView)this.findViewById(2131362089);
      this.imageView = (ImageView)this.findViewById(2131363234);
      this.cardView = (CardView)this.findViewById(2131363181);
      TextView title = (TextView)this.findViewById(2131363519);
      View ivTopLine = this.findViewById(2131363653);
      View ivBottomLine = this.findViewById(2131363654);
      // Routes taps on these two ids to onClick above.
      this.setOnClickListener(2131362011, 2131363160);
      // The mode is read once at construction, so a builder keeps its colors even if the setting
      // changes later. Night uses one color for the texts and lines, and day uses another with a
      // white card.
      if (AppSettings.INSTANCE.isNightMode()) {
         this.titleView.setTextColor(ContextCompat.getColor(this.getContext(), 2131100008));
         this.contentView.setTextColor(ContextCompat.getColor(this.getContext(), 2131100008));
         title.setTextColor(ContextCompat.getColor(this.getContext(), 2131100008));
         ivTopLine.setBackgroundColor(ContextCompat.getColor(this.getContext(), 2131100008));
         ivBottomLine.setBackgroundColor(ContextCompat.getColor(this.getContext(), 2131100008));
         this.cardView.setCardBackgroundColor(ContextCompat.getColor(this.getContext(), 2131100007));
      } else {
         this.titleView.setTextColor(ContextCompat.getColor(this.getContext(), 2131099793));
         this.contentView.setTextColor(ContextCompat.getColor(this.getContext(), 2131099793));
         title.setTextColor(ContextCompat.getColor(this.getContext(), 2131099793));
         ivTopLine.setBackgroundColor(ContextCompat.getColor(this.getContext(), 2131099793));
         ivBottomLine.setBackgroundColor(ContextCompat.getColor(this.getContext(), 2131099793));
         this.cardView.setCardBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.white));
      }

   }
}
}
