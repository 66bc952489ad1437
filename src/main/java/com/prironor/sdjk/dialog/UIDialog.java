/*
 * Provides a generic, centered dialog builder with a title, a content container, and negative and
 * positive buttons separated by a divider. The recursive type parameter B lets each setter return
 * the subclass type for chaining through an unchecked cast. Subclasses add views into the
 * container and handle button clicks in their own onClick, with autoDismiss deciding whether
 * dismissIfAuto closes the dialog.
 */
package com.prironor.sdjk.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

public final class UIDialog {
public static class Builder<B extends UIDialog.Builder> extends BaseDialog.Builder<B> {
   public final TextView titleView;
   public final ViewGroup contentContainer;
   public final TextView negativeButton;
   public final View divider;
   public final TextView positiveButton;
   public boolean autoDismiss;

   public void dismissIfAuto() {
      if (this.autoDismiss) {
         this.dismiss();
      }

   }

   public B setPositiveText(CharSequence text) {
      this.positiveButton.setText(text);
      return (B) this;
   }

   public B setNegativeText(CharSequence text) {
      this.negativeButton.setText(text);
      // Null or empty text hides the divider and any other text shows it; the button text itself
      // is set either way.
      if (text != null && !"".equals(text.toString())) {
         this.divider.setVisibility(View.VISIBLE);
      } else {
         this.divider.setVisibility(View.GONE);
      }

      return (B) this;
   }

   public B setContentLayout(@LayoutRes int layoutRes) {
      View view = LayoutInflater.from(this.getContext()).inflate(layoutRes, this.contentContainer, false);
      return (B) this.addContentView(view);
   }

   public B addContentView(View contentView) {
      // Index 1 places the view after the container's first child, so the container must already
      // hold at least one child or addView throws IndexOutOfBoundsException.
      this.contentContainer.addView(contentView, 1);
      return (B) this;
   }

   public B setTitle(CharSequence title) {
      this.titleView.setText(title);
      return (B) this;
   }

   public Builder(Context context) {
      super(context);
      this.autoDismiss = true;
      this.setContentView(2131558863);
      this.setAnimStyle(2131951912);
      this.setGravity(Gravity.CENTER);
      View view = this.findViewById(2131362937);
      this.contentContainer = (ViewGroup)view;
      view = this.findViewById(2131363601);
      this.titleView = (TextView)view;
      view = this.findViewById(2131363599);
      this.negativeButton = (TextView)view;
      view = this.findViewById(2131363628);
      this.divider = view;
      view = this.findViewById(2131363600);
      this.positiveButton = (TextView)view;
      this.setOnClickListener(this.negativeButton, this.positiveButton);
   }
}
}
