/*
 * Renders answer options A to D by adapter position, marking correct options and wrongly picked
 * ones. convert first applies the theme background, the text size (skipped on TV) and the text,
 * turning check-mark and cross options into the words for correct and wrong. It then styles each
 * position: single mode shows the plain letter drawable, multi mode with revealAnswers marks every
 * correct option, and otherwise updateOptionStyle checks the option against selectedPositions. The
 * mode and reveal setters do not redraw; setSelectedPositions and setTextColor call
 * notifyDataSetChanged, so those two bring earlier setter changes to the screen.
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

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import theme.AppTheme;

public final class OptionAdapter extends BaseQuickAdapter<OptionData, BaseViewHolder> {
   /**
    * A LinkedHashSet keeps the order of picks and drops duplicates; updateOptionStyle only asks
    * whether a position is in it.
    */
   public Set<Integer> selectedPositions;
   public boolean multiMode;
   public float textSize;
   public int textColor;
   /**
    * When null, plain text falls back to color_272C38 and no background colour is set on the row
    * root.
    */
   public AppTheme appTheme;
   /**
    * Consulted only in multi mode, where it overrides the pick-based styling of updateOptionStyle
    * for every option.
    */
   public boolean revealAnswers;

   /**
    * textSize and textColor go to TextStyleHelper.applyTextSize on every bind unless the device is
    * a TV.
    */
   public OptionAdapter(List<OptionData> data, float textSize, int textColor) {
      super(R.layout.item_option, data);
      this.selectedPositions = new LinkedHashSet<>();
      this.textSize = textSize;
      this.textColor = textColor;
   }

   public final boolean getMultiMode() {
      return this.multiMode;
   }

   public final int getTextColor() {
      return this.textColor;
   }

   /**
    * Redraws at once, unlike the mode, theme and reveal setters.
    */
   public final void setTextColor(int textColor) {
      this.textColor = textColor;
      this.notifyDataSetChanged();
   }

   public final void setAppTheme(AppTheme appTheme) {
      this.appTheme = appTheme;
   }

   /**
    * An empty set is ignored: earlier picks stay and nothing is redrawn, so picks cannot be
    * cleared through this method.
    */
   public final void setSelectedPositions(Set<Integer> clickPos) {
      if (clickPos.size() <= 0) {
         return;
      }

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
      TextView tvOption = (TextView)holder.getView(R.id.tvOption);
      // The root background colour is set only when there is a theme; without one, the layout's
      // own background stays.
      AppTheme currentTheme = this.appTheme;
      if (currentTheme != null) {
         ((ConstraintLayout)holder.getView(R.id.clRoot)).setBackgroundColor(currentTheme.backgroundColor(this.getContext()));
      }

      // getValue is unboxed directly, so the app view model must hold a value for isTv before
      // binding.
      Object isTv = SDApplication.Companion.getAppViewModelInstance().isTv().getValue();
      if (!(Boolean)isTv) {
         TextStyleHelper.applyTextSize(tvOption, this.textSize, this.textColor);
      }

      // The match is exact, so any other text, including one with extra spaces, is shown
      // unchanged.
      if (Intrinsics.areEqual(item.getOptionText(), "√")) {
         tvOption.setText("正确");
      } else if (Intrinsics.areEqual(item.getOptionText(), "×")) {
         tvOption.setText("错误");
      } else {
         tvOption.setText(item.getOptionText());
      }

      // Each case follows the same pattern with its own letter drawable, so a change to one case
      // must be repeated in the other three. A holder with no position (NO_POSITION, -1) also
      // falls through to default.
      switch(holder.getAdapterPosition()) {
      case 0:
         // Single mode, the else branch, never shows picks or correctness here: only the theme
         // text colour and the plain letter drawable.
         if (this.multiMode) {
            // With answers revealed, correct options turn white on drawable_correct_answer_v2
            // whatever was picked, and wrong ones stay plain, so wrong picks are not shown in red.
            if (this.revealAnswers) {
               if (isTrue) {
                  tvOption.setTextColor(this.getContext().getResources().getColor(R.color.white));
                  holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_correct_answer_v2);
               } else {
                  if (this.appTheme != null) {
                     AppTheme theme = this.appTheme;
                     tvOption.setTextColor(theme.getTextColor(this.getContext()));
                  } else {
                     tvOption.setTextColor(this.getContext().getResources().getColor(R.color.color_272C38));
                  }

                  holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_option_a);
               }
            } else {
               if (isTrue) {
                  tvOption.setTextColor(this.getContext().getResources().getColor(R.color.white));
               }

               this.updateOptionStyle(0, isTrue, holder, R.drawable.drawable_option_a);
            }
         } else {
            if (this.appTheme != null) {
               AppTheme theme = this.appTheme;
               tvOption.setTextColor(theme.getTextColor(this.getContext()));
            } else {
               tvOption.setTextColor(this.getContext().getResources().getColor(R.color.color_272C38));
            }

            holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_option_a);
         }
         break;
      case 1:
         if (this.multiMode) {
            if (this.revealAnswers) {
               if (isTrue) {
                  tvOption.setTextColor(this.getContext().getResources().getColor(R.color.white));
                  holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_correct_answer_v2);
               } else {
                  if (this.appTheme != null) {
                     AppTheme theme = this.appTheme;
                     tvOption.setTextColor(theme.getTextColor(this.getContext()));
                  } else {
                     tvOption.setTextColor(this.getContext().getResources().getColor(R.color.color_272C38));
                  }

                  holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_option_b);
               }
            } else {
               this.updateOptionStyle(1, isTrue, holder, R.drawable.drawable_option_b);
            }
         } else {
            if (this.appTheme != null) {
               AppTheme theme = this.appTheme;
               tvOption.setTextColor(theme.getTextColor(this.getContext()));
            } else {
               tvOption.setTextColor(this.getContext().getResources().getColor(R.color.color_272C38));
            }

            holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_option_b);
         }
         break;
      case 2:
         if (this.multiMode) {
            if (this.revealAnswers) {
               if (isTrue) {
                  tvOption.setTextColor(this.getContext().getResources().getColor(R.color.white));
                  holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_correct_answer_v2);
               } else {
                  if (this.appTheme != null) {
                     AppTheme theme = this.appTheme;
                     tvOption.setTextColor(theme.getTextColor(this.getContext()));
                  } else {
                     tvOption.setTextColor(this.getContext().getResources().getColor(R.color.color_272C38));
                  }

                  holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_option_c);
               }
            } else {
               this.updateOptionStyle(2, isTrue, holder, R.drawable.drawable_option_c);
            }
         } else {
            if (this.appTheme != null) {
               AppTheme theme = this.appTheme;
               tvOption.setTextColor(theme.getTextColor(this.getContext()));
            } else {
               tvOption.setTextColor(this.getContext().getResources().getColor(R.color.color_272C38));
            }

            holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_option_c);
         }
         break;
      case 3:
         if (this.multiMode) {
            if (this.revealAnswers) {
               if (isTrue) {
                  tvOption.setTextColor(this.getContext().getResources().getColor(R.color.white));
                  holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_correct_answer_v2);
               } else {
                  if (this.appTheme != null) {
                     AppTheme theme = this.appTheme;
                     tvOption.setTextColor(theme.getTextColor(this.getContext()));
                  } else {
                     tvOption.setTextColor(this.getContext().getResources().getColor(R.color.color_272C38));
                  }

                  holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_option_d);
               }
            } else {
               this.updateOptionStyle(3, isTrue, holder, R.drawable.drawable_option_d);
            }
         } else {
            if (this.appTheme != null) {
               AppTheme theme = this.appTheme;
               tvOption.setTextColor(theme.getTextColor(this.getContext()));
            } else {
               tvOption.setTextColor(this.getContext().getResources().getColor(R.color.color_272C38));
            }

            holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_option_d);
         }
         break;
      // Positions past 3 get only the A drawable, with no correctness styling.
      default:
         holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_option_a);
      }

   }

   /**
    * With any pick, correct options are always marked, a wrong pick turns red and an unpicked
    * wrong option stays plain. With no pick, correct options are still marked, in white text,
    * and the others keep the text colour convert set.
    */
   public final void updateOptionStyle(int position, boolean isTrue, BaseViewHolder holder, @DrawableRes int defaultRes) {
      TextView tvOption = (TextView)holder.getView(R.id.tvOption);
      if (this.selectedPositions.size() > 0) {
         boolean isContains = false;
         Iterator<Integer> iterator = this.selectedPositions.iterator();

         // Scans every pick rather than calling contains; the result is the same membership test.
         // With picks {0, 2}, position 2 sets isContains and position 1 leaves it false.
         while(iterator.hasNext()) {
            int selected = ((Number)iterator.next()).intValue();
            if (position == selected) {
               isContains = true;
            }
         }

         // Example with picks {1}, B wrong and C correct: B shows red text on
         // drawable_wrong_answer_2, C shows white on drawable_correct_answer_v2, and A and D stay
         // plain if they are wrong.
         if (isContains) {
            if (isTrue) {
               holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_correct_answer_v2);
               tvOption.setTextColor(this.getContext().getResources().getColor(R.color.white));
            } else {
               tvOption.setTextColor(this.getContext().getResources().getColor(R.color.color_FF4747));
               holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_wrong_answer_2);
            }
         } else if (isTrue) {
            holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_correct_answer_v2);
            tvOption.setTextColor(this.getContext().getResources().getColor(R.color.white));
         } else {
            if (this.appTheme != null) {
               AppTheme theme = this.appTheme;
               tvOption.setTextColor(theme.getTextColor(this.getContext()));
            } else {
               tvOption.setTextColor(this.getContext().getResources().getColor(R.color.color_272C38));
            }

            holder.setBackgroundResource(R.id.viewOption, defaultRes);
         }
      } else if (isTrue) {
         holder.setBackgroundResource(R.id.viewOption, R.drawable.drawable_correct_answer_v2);
         tvOption.setTextColor(this.getContext().getResources().getColor(R.color.white));
      } else {
         holder.setBackgroundResource(R.id.viewOption, defaultRes);
      }

   }
}
