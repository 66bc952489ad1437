/*
 * Declares the binding for a question screen with four option buttons, a submit button, a
 * refreshable list and an included explanation layout, plus bindable handler and view-model
 * fields. The constructor only stores the view references it receives. A concrete subclass
 * supplies setHandler and setViewModel and decides how those fields drive the views.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prironor.sdjk.ui.fragment.QuestionMultiFragment;
import com.prironor.sdjk.ui.viewmodel.QuestionModel;
import com.prironor.sdjk.widget.rview.RTextView;

public abstract class FrgMultiQuestionLayoutBinding extends ViewDataBinding {
  @Bindable
  public QuestionMultiFragment.OptionActions mHandler;

  @Bindable
  public QuestionModel mViewModel;

  @NonNull
  public final TextView textQuestionTitle;

  /**
   * The binding of an included layout, held as its own binding object rather than as a view.
   */
  @NonNull
  public final QuestionExplainDetailLayoutBinding explainLayout;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AppCompatImageView subtitleImage;

  @NonNull
  public final RTextView optionButtonFour;

  @NonNull
  public final RTextView optionButtonOne;

  @NonNull
  public final RTextView optionButtonThree;

  @NonNull
  public final RTextView optionButtonTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View topEmptyView;

  public FrgMultiQuestionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textQuestionTitle,
      QuestionExplainDetailLayoutBinding explainLayout, FrameLayout containerFrame,
      TextView subtitleText, Button submitButton, AppCompatImageView subtitleImage,
      RTextView optionButtonFour, RTextView optionButtonOne, RTextView optionButtonThree,
      RTextView optionButtonTwo, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      View topEmptyView) {
    // _localFieldCount tells the base class how many observable fields may be registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.textQuestionTitle = textQuestionTitle;
    this.explainLayout = explainLayout;
    this.containerFrame = containerFrame;
    this.subtitleText = subtitleText;
    this.submitButton = submitButton;
    this.subtitleImage = subtitleImage;
    this.optionButtonFour = optionButtonFour;
    this.optionButtonOne = optionButtonOne;
    this.optionButtonThree = optionButtonThree;
    this.optionButtonTwo = optionButtonTwo;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topEmptyView = topEmptyView;
  }

  /**
   * Implemented by the concrete binding; a null handler is allowed.
   */
  public abstract void setHandler(@Nullable QuestionMultiFragment.OptionActions handler);

  public abstract void setViewModel(@Nullable QuestionModel viewModel);
}
