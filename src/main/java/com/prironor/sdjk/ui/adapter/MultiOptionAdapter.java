/*
 * Styles answer options by adapter position, using the A to D drawables for positions 0 to 3 and
 * colouring each by mode, by picked positions and by whether it is correct. The setters for
 * multiMode, revealAnswers and the theme do not redraw, while setSelectedPositions and
 * setTextColor call notifyDataSetChanged, so the earlier changes show only after one of those two
 * is called. convert passes the drawables to updateOptionStyle, then sizes the text unless on TV,
 * and turns check-mark and cross options into the words for correct and wrong.
 */
package com.prironor.sdjk.ui.adapter;

import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.model.bean.OptionData;

import app.ext.TextStyleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import theme.AppTheme;

public final class MultiOptionAdapter extends BaseQuickAdapter<OptionData, BaseViewHolder> {
   /**
    * A list rather than a set, so setSelectedPositions copies the picks in the set's iteration
    * order; only membership is ever checked.
    */
   public List<Integer> selectedPositions;
   public boolean multiMode;
   public float textSize;
   public int textColor;
   public AppTheme appTheme;
   /**
    * Read only in multi mode when nothing is picked, to mark correct options before any choice is
    * made.
    */
   public boolean revealAnswers;

   public MultiOptionAdapter(List<OptionData> data, float textSize, int textColor) {
      super(R.layout.item_multi_selection_option, data);
      this.selectedPositions = new ArrayList<>();
      this.textSize = textSize;
      this.textColor = textColor;
   }

   public final boolean getMultiMode() {
      return this.multiMode;
   }

   public final int getTextColor() {
      return this.textColor;
   }

   public final void setTextColor(int textColor) {
      this.textColor = textColor;
      this.notifyDataSetChanged();
   }

   public final List<Integer> getSelectedPositions() {
      return this.selectedPositions;
   }

   public final void setAppTheme(AppTheme appTheme) {
      this.appTheme = appTheme;
   }

   /**
    * Replaces the picks even with an empty set, which returns every option to its unpicked look on
    * the redraw.
    */
   public final void setSelectedPositions(Set<Integer> clickPos) {
      this.selectedPositions.clear();
      this.selectedPositions.addAll(clickPos);
      this.notifyDataSetChanged();
   }

   public final void setRevealAnswers(boolean revealAnswers) {
      this.revealAnswers = revealAnswers;
   }

   public final void setMultiMode(boolean multiMode) {
      this.multiMode = multiMode;
   }

   @Override
   public void convert(BaseViewHolder holder, OptionData item) {
      boolean isTrue = item.isTrue();
      AppTheme theme = this.appTheme;
      if (theme != null) {
         ((ConstraintLayout)holder.getView(R.id.clRoot)).setBackgroundColor(theme.backgroundColor(this.getContext()));
      }

      // Positions past 3 get no style call, so their text colour and option background are not set
      // here.
      switch(holder.getAdapterPosition()) {
      case 0:
         this.updateOptionStyle(0, holder, isTrue, R.drawable.drawable_option_a_selected, R.drawable.drawable_option_a, R.drawable.drawable_option_right_a);
         break;
      case 1:
         this.updateOptionStyle(1, holder, isTrue, R.drawable.drawable_option_b_selected, R.drawable.drawable_option_b, R.drawable.drawable_option_right_b);
         break;
      case 2:
         this.updateOptionStyle(2, holder, isTrue, R.drawable.drawable_option_c_selected, R.drawable.drawable_option_c, R.drawable.drawable_option_right_c);
         break;
      case 3:
         this.updateOptionStyle(3, holder, isTrue, R.drawable.drawable_option_d_selected, R.drawable.drawable_option_d, R.drawable.drawable_option_right_d);
      }

      TextView tvOption = (TextView)holder.getView(R.id.tvOption);
      // getValue is unboxed directly, so the app view model must hold a value for isTv before any
      // row is bound.
      Object isTv = SDApplication.Companion.getAppViewModelInstance().isTv().getValue();
      if (!(Boolean)isTv) {
         TextStyleHelper.applyTextSize(tvOption, this.textSize, this.textColor);
      }

      if (Intrinsics.areEqual(item.getOptionText(), "√")) {
         tvOption.setText("正确");
      } else if (Intrinsics.areEqual(item.getOptionText(), "×")) {
         tvOption.setText("错误");
      } else {
         tvOption.setText(item.getOptionText());
      }

   }

   /**
    * v1Res is the picked look in single mode, defaultRes the plain look, and v3Res the look of a
    * correct option left unpicked in multi mode. Example in multi mode with picks {1}: a correct B
    * shows white text on drawable_correct_answer_v2, a wrong B shows red text on
    * drawable_wrong_answer_2, a correct unpicked C shows white on its right drawable, and a wrong
    * unpicked D stays plain.
    */
   public final void updateOptionStyle(int position, BaseViewHolder holder, boolean isTrue, @DrawableRes int v1Res, @DrawableRes int defaultRes, @DrawableRes int v3Res) {
      TextView tvOption = (TextView)holder.getView(R.id.tvOption);
      if (this.multiMode) {
         if (this.selectedPositions.size() > 0) {
            if (this.selectedPositions.contains(position)) {
               if (isTrue) {
                  tvOption.setTextColor(this.getContext().getResources().getColor(R.color.white));
                  holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_correct_answer_v2);
               } else {
                  tvOption.setTextColor(this.getContext().getResources().getColor(R.color.color_FF4747));
                  holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_wrong_answer_2);
               }
            } else if (isTrue) {
               tvOption.setTextColor(this.getContext().getResources().getColor(R.color.white));
               holder.setBackgroundResource(R.id.viewOption, v3Res);
            } else if (this.appTheme != null) {
               AppTheme theme = this.appTheme;
               tvOption.setTextColor(theme.getTextColor(this.getContext()));
               holder.setBackgroundResource(R.id.viewOption, defaultRes);
            } else {
               tvOption.setTextColor(this.getContext().getResources().getColor(R.color.color_272C38));
               holder.setBackgroundResource(R.id.viewOption, defaultRes);
            }
         } else if (this.revealAnswers) {
            if (this.appTheme != null) {
               AppTheme theme = this.appTheme;
               tvOption.setTextColor(theme.getTextColor(this.getContext()));
            } else {
               tvOption.setTextColor(this.getContext().getResources().getColor(R.color.color_272C38));
            }

            if (isTrue) {
               holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_correct_answer_v2);
            } else {
               holder.setBackgroundResource(R.id.viewOption, defaultRes);
            }
         } else {
            // Without a theme, the text colour falls back to color_272C38, here and in every other
            // plain branch.
            if (this.appTheme != null) {
               AppTheme theme = this.appTheme;
               tvOption.setTextColor(theme.getTextColor(this.getContext()));
            } else {
               tvOption.setTextColor(this.getContext().getResources().getColor(R.color.color_272C38));
            }

            holder.setBackgroundResource(R.id.viewOption, defaultRes);
         }
      } else if (this.selectedPositions.size() > 0) {
         if (this.selectedPositions.contains(position)) {
            tvOption.setTextColor(this.getContext().getResources().getColor(R.color.white));
            holder.setBackgroundResource(R.id.viewOption, v1Res);
         } else {
            if (this.appTheme != null) {
               AppTheme theme = this.appTheme;
               tvOption.setTextColor(theme.getTextColor(this.getContext()));
            } else {
               tvOption.setTextColor(this.getContext().getResources().getColor(R.color.color_272C38));
            }

            holder.setBackgroundResource(R.id.viewOption, defaultRes);
         }
      } else {
         if (this.appTheme != null) {
            AppTheme theme = this.appTheme;
            tvOption.setTextColor(theme.getTextColor(this.getContext()));
         } else {
            tvOption.setTextColor(this.getContext().getResources().getColor(R.color.color_272C38));
         }

         holder.setBackgroundResource(R.id.viewOption, defaultRes);
      }

   }
}
