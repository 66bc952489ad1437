/*
 * Builds a full-width, bottom-anchored settings dialog that cannot be cancelled and holds three
 * SwitchView toggles and a seek bar. Callers seed the controls through the chained setters, then
 * register a ViewStateListener and a SeekProgressListener. Each seek bar change is forwarded at
 * once through onValue, and the night theme switch is reported at once through onViewStateChanged.
 * Two text views close the dialog: one calls onReset, and the other passes the current progress
 * and the three switch states to onStateChanged. Both then dismiss and drop both listeners, so
 * nothing more is reported unless listeners are set again.
 */
package com.prironor.sdjk.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.prironor.sdjk.R;
import com.prironor.sdjk.widget.SwitchView;

public final class QuestionSettingDialog {
/**
 * Holds the dialog's views and the last known values. The boolean fields follow switch events and
 * setters, but the confirm button reads the views rather than these fields.
 */
public static final class Builder extends BaseDialog.Builder<QuestionSettingDialog.Builder> {
   public boolean nextQuestion;
   public boolean voiceTs;
   public boolean nightTheme;
   /**
    * Written only by setProgress; dragging the seek bar does not update it, which is why the
    * confirm path reads seekBar.getProgress() instead.
    */
   public int progress;
   public final SwitchView nextQuestionSwitch;
   public final SwitchView voiceSwitch;
   public final SwitchView nightThemeSwitch;
   public final AppCompatSeekBar seekBar;
   /**
    * Receives the night theme change, reset and confirm events, and is set to null after either
    * closing button, so it must be set again before the builder is reused.
    */
   public ViewStateListener actionListener;
   public SeekProgressListener progressListener;

   public Builder(Context context) {
      super(context);
      // nextQuestion and voiceTs start true, while nightTheme and progress keep their defaults of
      // false and 0 until the setters run.
      this.nextQuestion = true;
      this.voiceTs = true;
      setAnimStyle(2131951851);
      setGravity(Gravity.BOTTOM);
      setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      setCancelable(false);
      setContentView(2131558525);
      // Each cast below throws ClassCastException if the inflated layout holds a different view
      // type under that id, and the lookups only work after setContentView above has run.
      View view = this.findViewById(2131363033);
      this.nextQuestionSwitch = (SwitchView)view;
      view = this.findViewById(2131363675);
      this.voiceSwitch = (SwitchView)view;
      view = this.findViewById(2131363035);
      this.nightThemeSwitch = (SwitchView)view;
      view = this.findViewById(2131363213);
      this.seekBar = (AppCompatSeekBar)view;
      // Each handler records the flag and calls setOpened with the same value, keeping the field
      // and the switch in step.
      this.nextQuestionSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
         @Override
         public void onStateOn(SwitchView view) {
            QuestionSettingDialog.Builder.this.nextQuestion = true;
            QuestionSettingDialog.Builder.getNextQuestionSwitch(QuestionSettingDialog.Builder.this).setOpened(true);
         }

         @Override
         public void onStateOff(SwitchView view) {
            QuestionSettingDialog.Builder.this.nextQuestion = false;
            QuestionSettingDialog.Builder.getNextQuestionSwitch(QuestionSettingDialog.Builder.this).setOpened(false);
         }
      });
      this.voiceSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
         @Override
         public void onStateOn(SwitchView view) {
            QuestionSettingDialog.Builder.this.voiceTs = true;
            QuestionSettingDialog.Builder.getVoiceSwitch(QuestionSettingDialog.Builder.this).setOpened(true);
         }

         @Override
         public void onStateOff(SwitchView view) {
            QuestionSettingDialog.Builder.this.voiceTs = false;
            QuestionSettingDialog.Builder.getVoiceSwitch(QuestionSettingDialog.Builder.this).setOpened(false);
         }
      });
      // Night theme is the only switch reported right away, through onViewStateChanged. The other
      // switches reach the caller only on confirm.
      this.nightThemeSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
         @Override
         public void onStateOn(SwitchView view) {
            // The switch and flag are updated before the listener runs, so the listener already
            // sees nightTheme set; this handler does not recolor the dialog, which only
            // applyNightTheme does.
            QuestionSettingDialog.Builder.getNightThemeSwitch(QuestionSettingDialog.Builder.this).setOpened(true);
            QuestionSettingDialog.Builder.this.nightTheme = true;
            ViewStateListener listener = QuestionSettingDialog.Builder.this.getActionListener();
            if (listener != null) {
               listener.onViewStateChanged(view, true);
            }

         }

         @Override
         public void onStateOff(SwitchView view) {
            QuestionSettingDialog.Builder.getNightThemeSwitch(QuestionSettingDialog.Builder.this).setOpened(false);
            QuestionSettingDialog.Builder.this.nightTheme = false;
            ViewStateListener listener = QuestionSettingDialog.Builder.this.getActionListener();
            if (listener != null) {
               listener.onViewStateChanged(view, false);
            }

         }
      });
      this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            SeekProgressListener listener = QuestionSettingDialog.Builder.getProgressListener(QuestionSettingDialog.Builder.this);
            if (listener != null) {
               listener.onValue(progress);
            }

         }

         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {
         }

         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {
         }
      });
      ((TextView)this.findViewById(2131362011)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // The listener is called before dismiss, and both listeners are then set to null, so
            // later seek bar or night theme changes report nothing.
            ViewStateListener listener = QuestionSettingDialog.Builder.this.actionListener;
            if (listener != null) {
               listener.onReset();
            }

            QuestionSettingDialog.Builder.this.dismiss();
            QuestionSettingDialog.Builder.this.actionListener = null;
            QuestionSettingDialog.Builder.this.progressListener = null;
         }
      });
      ((TextView)this.findViewById(2131362234)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            ViewStateListener listener = QuestionSettingDialog.Builder.this.actionListener;
            if (listener != null) {
               // Values come from the views, not the fields, in the order progress, next question,
               // voice, night theme.
               listener.onStateChanged(QuestionSettingDialog.Builder.this.seekBar.getProgress(), QuestionSettingDialog.Builder.getNextQuestionSwitch(QuestionSettingDialog.Builder.this).isOpened(), QuestionSettingDialog.Builder.getVoiceSwitch(QuestionSettingDialog.Builder.this).isOpened(), QuestionSettingDialog.Builder.getNightThemeSwitch(QuestionSettingDialog.Builder.this).isOpened());
            }

            QuestionSettingDialog.Builder.this.dismiss();
            QuestionSettingDialog.Builder.this.actionListener = null;
            QuestionSettingDialog.Builder.this.progressListener = null;
         }
      });
   }

   /**
    * These static accessors take the builder explicitly; the anonymous listeners above use them to
    * reach the switches and the progress listener.
    */
   public static final SeekProgressListener getProgressListener(QuestionSettingDialog.Builder builder) {
      return builder.progressListener;
   }

   public static final SwitchView getNextQuestionSwitch(QuestionSettingDialog.Builder builder) {
      return builder.nextQuestionSwitch;
   }

   public static final SwitchView getNightThemeSwitch(QuestionSettingDialog.Builder builder) {
      return builder.nightThemeSwitch;
   }

   public static final SwitchView getVoiceSwitch(QuestionSettingDialog.Builder builder) {
      return builder.voiceSwitch;
   }

   public final ViewStateListener getActionListener() {
      return this.actionListener;
   }

   /**
    * Recolors the root layout and five labels from color resources, and the view under the root id
    * must be a ConstraintLayout or the cast fails. With isNight true, four labels share one color
    * and the fifth gets another; false gives a white background and one shared color for all five.
    */
   public void applyNightTheme(boolean isNight) {
      if (isNight) {
         ViewGroup group = (ConstraintLayout) this.findViewById(2131363181);
         group.setBackgroundColor(ContextCompat.getColor(this.getContext(), 2131100007));
         ((TextView) this.findViewById(2131363034)).setTextColor(ContextCompat.getColor(this.getContext(), 2131100009));
         ((TextView) this.findViewById(2131363676)).setTextColor(ContextCompat.getColor(this.getContext(), 2131100009));
         ((TextView) this.findViewById(2131363056)).setTextColor(ContextCompat.getColor(this.getContext(), 2131100009));
         ((TextView) this.findViewById(2131362986)).setTextColor(ContextCompat.getColor(this.getContext(), 2131100009));
         ((TextView) this.findViewById(2131363221)).setTextColor(ContextCompat.getColor(this.getContext(), 2131100008));
      } else {
         ViewGroup group = (ConstraintLayout) this.findViewById(2131363181);
         group.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.white));
         ((TextView) this.findViewById(2131363034)).setTextColor(ContextCompat.getColor(this.getContext(), 2131099793));
         ((TextView) this.findViewById(2131363676)).setTextColor(ContextCompat.getColor(this.getContext(), 2131099793));
         ((TextView) this.findViewById(2131363056)).setTextColor(ContextCompat.getColor(this.getContext(), 2131099793));
         ((TextView) this.findViewById(2131362986)).setTextColor(ContextCompat.getColor(this.getContext(), 2131099793));
         ((TextView) this.findViewById(2131363221)).setTextColor(ContextCompat.getColor(this.getContext(), 2131099793));
      }

   }

   /**
    * Changes the field and the switch together, whereas updateNextQuestion below changes only the
    * field.
    */
   public final QuestionSettingDialog.Builder setNextQuestion(boolean nextQuestion) {
      this.nextQuestion = nextQuestion;
      this.nextQuestionSwitch.setOpened(nextQuestion);
      return this;
   }

   public final QuestionSettingDialog.Builder setVoiceTs(boolean voiceTs) {
      this.voiceTs = voiceTs;
      this.voiceSwitch.setOpened(voiceTs);
      return this;
   }

   /**
    * Unlike the switch handler, this also recolors the dialog and does not notify actionListener.
    */
   public final QuestionSettingDialog.Builder setNightTheme(boolean nightTheme) {
      this.nightTheme = nightTheme;
      this.nightThemeSwitch.setOpened(nightTheme);
      this.applyNightTheme(nightTheme);
      return this;
   }

   public final QuestionSettingDialog.Builder setActionListener(ViewStateListener listener) {
      this.actionListener = listener;
      return this;
   }

   /**
    * The update methods change only the stored flag, not the visible switch, and call no listener,
    * so the confirm button still reports whatever the switches show.
    */
   public final void updateNextQuestion(boolean nextQuestion) {
      this.nextQuestion = nextQuestion;
   }

   public final void updateNightTheme(boolean nightTheme) {
      this.nightTheme = nightTheme;
   }

   public final void updateVoiceTs(boolean voiceTs) {
      this.voiceTs = voiceTs;
   }

   /**
    * The SeekBar clamps values outside its range, while the progress field keeps the raw argument.
    */
   public final QuestionSettingDialog.Builder setProgress(int progress) {
      this.progress = progress;
      this.seekBar.setProgress(progress);
      return this;
   }

   public final QuestionSettingDialog.Builder setProgressListener(SeekProgressListener listener) {
      this.progressListener = listener;
      return this;
   }
}
}
