/*
 * Abstract data binding for a layout with two text entries: the subclass passes both views through
 * the constructor and keeps the navigator from setClick in mClick.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.ui.activity.TechExpActivity;

/**
 * Views of the technique experience centre: its two entries, bound to the click handler (BR.click).
 */
public abstract class ActivityTechExpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView subject1Exam;

  @NonNull
  public final TextView subject4Exam;

  /**
   * Stays null until setClick runs; the implementation reads it at tap time and ignores taps while
   * it is null.
   */
  @Nullable
  protected TechExpActivity.TechExpNavigator mClick;

  public ActivityTechExpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subject1Exam, TextView subject4Exam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subject1Exam = subject1Exam;
    this.subject4Exam = subject4Exam;
  }

  public abstract void setClick(@Nullable TechExpActivity.TechExpNavigator click);
}
