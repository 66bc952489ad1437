/*
 * Declares the abstract binding for the question layout, holding the typed view references and the
 * bindable view model and click listener. A concrete subclass supplies the setters and fills these
 * fields through the constructor.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prironor.sdjk.ui.fragment.QuestionFragment;
import com.prironor.sdjk.ui.viewmodel.QuestionModel;
import com.prironor.sdjk.widget.rview.RTextView;

/**
 * The setters are abstract, so the subclass decides how storing a new model or listener marks its
 * bindings for a rebind.
 */
public abstract class FrgQuestionLayoutBinding extends ViewDataBinding {
  public abstract void setViewModel(@Nullable QuestionModel ViewModel);
  public abstract void setListener(@Nullable QuestionFragment.ClickHandler Listener);

  /**
   * These bindable fields are written only through the abstract setters, which are expected to
   * schedule a rebind.
   */
  @Bindable
  public QuestionModel mViewModel;
  @Bindable
  public QuestionFragment.ClickHandler mListener;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout explainLayout;

  /**
   * explainLayout is a plain RelativeLayout view, while explainDetail is the included layout's own
   * binding object.
   */
  @NonNull
  public final QuestionExplainDetailLayoutBinding explainDetail;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RTextView collectIcon;

  @NonNull
  public final RTextView skillButton;

  @NonNull
  public final RTextView issueAudioButton;

  @NonNull
  public final RTextView showAnswerButton;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View bottomBar;

  /**
   * The views arrive already resolved from the subclass's binding slots, and _localFieldCount sets
   * how many observable ids the base class tracks.
   */
  public FrgQuestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
      RelativeLayout explainLayout, QuestionExplainDetailLayoutBinding explainDetail, FrameLayout contentFrame,
      TextView answerText, AppCompatImageView closeIcon, RTextView collectIcon, RTextView skillButton,
      RTextView issueAudioButton, RTextView showAnswerButton, RecyclerView optionList, SmartRefreshLayout refreshLayout,
      View dividerView, View bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.explainLayout = explainLayout;
    this.explainDetail = explainDetail;
    this.contentFrame = contentFrame;
    this.answerText = answerText;
    this.closeIcon = closeIcon;
    this.collectIcon = collectIcon;
    this.skillButton = skillButton;
    this.issueAudioButton = issueAudioButton;
    this.showAnswerButton = showAnswerButton;
    this.optionList = optionList;
    this.refreshLayout = refreshLayout;
    this.dividerView = dividerView;
    this.bottomBar = bottomBar;
  }
}
