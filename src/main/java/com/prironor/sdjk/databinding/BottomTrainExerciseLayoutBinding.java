/*
 * Abstract binding for the bottom bar: the constructor receives four text views, and six bindable
 * variables, five observable fields and the exercise listener, are each changed through an
 * abstract setter that subclasses implement.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.ui.activity.TrainExerciseActivity;

/**
 * The practice screen's bottom bar: title, mode, position and count, and the result line.
 */
public abstract class BottomTrainExerciseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView modelNameText;
  @NonNull
  public final TextView progressText;
  @NonNull
  public final TextView resultText;

  /**
   * Observable holders, so a subclass can react to changes in their content as well as to a new
   * holder.
   */
  @Bindable
  public StringObservableField mTitle;
  @Bindable
  public StringObservableField mSubjectName;
  @Bindable
  public StringObservableField mModelName;
  @Bindable
  public StringObservableField mQuestionCount;
  @Bindable
  public BooleanObservableField mShowResult;
  /**
   * A plain reference rather than an observable field; nothing here watches it for changes.
   */
  @Bindable
  public TrainExerciseActivity.ExerciseListener mExerciseListener;

  /**
   * Parameter order must match the four fields, as all are TextView and a swap still compiles.
   */
  public BottomTrainExerciseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView modelNameText, TextView progressText, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.modelNameText = modelNameText;
    this.progressText = progressText;
    this.resultText = resultText;
  }

  public abstract void setTitle(@Nullable StringObservableField title);

  public abstract void setSubjectName(@Nullable StringObservableField subjectName);

  public abstract void setModelName(@Nullable StringObservableField modelName);

  public abstract void setQuestionCount(@Nullable StringObservableField questionCount);

  /**
   * Takes a BooleanObservableField, the one variable that is not a string.
   */
  public abstract void setShowResult(@Nullable BooleanObservableField showResult);

  public abstract void setExerciseListener(@Nullable TrainExerciseActivity.ExerciseListener exerciseListener);
}
