/*
 * Keeps the views of one inflated layout as public final fields. After ViewDataBinding is
 * initialised, the constructor stores each field once. Besides the views there is one protected
 * handler field, mPresenter. A concrete binding must implement setClick, while this class neither
 * assigns mPresenter nor offers a getter for it.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.ui.fragment.SubjectTestFragment;

/**
 * Views of the subject 1/4 menu page and its one variable, the page's click handler (BR.click).
 */
public abstract class FrgSubjectTestLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView examNoticeIcon;

  @NonNull
  public final TextView examNoticeText;

  @NonNull
  public final ImageView flow3Icon;

  @NonNull
  public final TextView flow3Text;

  @NonNull
  public final ImageView collectErrorIcon;

  @NonNull
  public final TextView collectErrorText;

  @NonNull
  public final ImageView flow6Icon;

  @NonNull
  public final TextView flow6Text;

  /**
   * Declared as AppCompatImageView, unlike most icon fields here. It is still an ImageView, so
   * code that treats every icon as an ImageView keeps working.
   */
  @NonNull
  public final AppCompatImageView techExpIcon;

  @NonNull
  public final ImageView mustReadIcon;

  @NonNull
  public final TextView mustReadText;

  @NonNull
  public final ImageView flow4Icon;

  @NonNull
  public final TextView flow4Text;

  @NonNull
  public final AppCompatImageView flow7Icon;

  @NonNull
  public final ImageView flow2Icon;

  @NonNull
  public final TextView flow2Text;

  @NonNull
  public final ImageView simulateResultIcon;

  @NonNull
  public final TextView simulateResultText;

  @NonNull
  public final RelativeLayout flow5Layout;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  /**
   * Nullable and null until something assigns it. With no getter, only subclasses and code in the
   * same package can read it.
   */
  @Nullable
  protected SubjectTestFragment.ClickHandler mPresenter;

  /**
   * The parameter order must match the field list. Icon and text pairs share types, so swapped
   * arguments compile and bind the wrong views.
   */
  public FrgSubjectTestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView examNoticeIcon,
      TextView examNoticeText,
      ImageView flow3Icon,
      TextView flow3Text,
      ImageView collectErrorIcon,
      TextView collectErrorText,
      ImageView flow6Icon,
      TextView flow6Text,
      AppCompatImageView techExpIcon,
      ImageView mustReadIcon,
      TextView mustReadText,
      ImageView flow4Icon,
      TextView flow4Text,
      AppCompatImageView flow7Icon,
      ImageView flow2Icon,
      TextView flow2Text,
      ImageView simulateResultIcon,
      TextView simulateResultText,
      RelativeLayout flow5Layout,
      FrameLayout topLayout,
      View lineView1,
      View lineView2,
      View lineView3) {
    // Base state is set first, then each view is stored exactly once. Because the fields are
    // final, they cannot be reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.examNoticeIcon = examNoticeIcon;
    this.examNoticeText = examNoticeText;
    this.flow3Icon = flow3Icon;
    this.flow3Text = flow3Text;
    this.collectErrorIcon = collectErrorIcon;
    this.collectErrorText = collectErrorText;
    this.flow6Icon = flow6Icon;
    this.flow6Text = flow6Text;
    this.techExpIcon = techExpIcon;
    this.mustReadIcon = mustReadIcon;
    this.mustReadText = mustReadText;
    this.flow4Icon = flow4Icon;
    this.flow4Text = flow4Text;
    this.flow7Icon = flow7Icon;
    this.flow2Icon = flow2Icon;
    this.flow2Text = flow2Text;
    this.simulateResultIcon = simulateResultIcon;
    this.simulateResultText = simulateResultText;
    this.flow5Layout = flow5Layout;
    this.topLayout = topLayout;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
  }

  /**
   * The parameter is named click while the field is mPresenter; how the value reaches that field
   * is up to the implementation.
   */
  public abstract void setClick(@Nullable SubjectTestFragment.ClickHandler click);
}
