/*
 * Abstract binding for the practice screen: it holds fourteen views and the nested binding of the
 * bottom bar, all passed in by the constructor, plus two bindable variables, the screen's model
 * and its exercise listener, which subclasses set through the two abstract setters.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prironor.sdjk.ui.activity.TrainExerciseActivity;
import com.prironor.sdjk.ui.viewmodel.TrainExerciseModel;
import com.prironor.sdjk.widget.rview.RTextView;

/**
 * Views and variables of the practice screen: the question pager, its buttons, the panels and the
 * included bottom bar.
 */
public abstract class ActivityTrainExerciseLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included bottom bar rather than a view; it has its own variables and setters.
   */
  @NonNull
  public final BottomTrainExerciseLayoutBinding bottomLayout;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final FrameLayout modeContainer;
  @NonNull
  public final RTextView nextBtn;
  @NonNull
  public final RTextView submitBtn;
  @NonNull
  public final RTextView prevBtn;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final FrameLayout panelContainer;
  @NonNull
  public final AppCompatButton toggleBtn;
  /**
   * Typed only as View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View titleLayout;
  @NonNull
  public final LinearLayoutCompat buttonBar;
  @NonNull
  public final View topLine;
  @NonNull
  public final View bottomLine;
  @NonNull
  public final View overlayView;
  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public TrainExerciseModel mTrainExerciseModel;
  @Bindable
  public TrainExerciseActivity.ExerciseListener mExerciseListener;

  /**
   * Stores each argument in the field of the same name; the caller must pass the views in exactly
   * this parameter order, since several share a type and a swap would still compile.
   */
  public ActivityTrainExerciseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomTrainExerciseLayoutBinding bottomLayout, ConstraintLayout contentLayout, FrameLayout modeContainer,
      RTextView nextBtn, RTextView submitBtn, RTextView prevBtn, ConstraintLayout rootLayout,
      FrameLayout panelContainer, AppCompatButton toggleBtn, View titleLayout, LinearLayoutCompat buttonBar,
      View topLine, View bottomLine, View overlayView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.modeContainer = modeContainer;
    this.nextBtn = nextBtn;
    this.submitBtn = submitBtn;
    this.prevBtn = prevBtn;
    this.rootLayout = rootLayout;
    this.panelContainer = panelContainer;
    this.toggleBtn = toggleBtn;
    this.titleLayout = titleLayout;
    this.buttonBar = buttonBar;
    this.topLine = topLine;
    this.bottomLine = bottomLine;
    this.overlayView = overlayView;
    this.viewPager = viewPager;
  }

  /**
   * Null is allowed for both setters, per the annotations.
   */
  public abstract void setTrainExerciseModel(@Nullable TrainExerciseModel trainExerciseModel);

  public abstract void setExerciseListener(@Nullable TrainExerciseActivity.ExerciseListener exerciseListener);
}
