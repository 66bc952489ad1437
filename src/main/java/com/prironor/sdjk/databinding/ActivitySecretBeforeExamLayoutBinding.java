/*
 * Holds the pre-exam paper's count text and question list, plus the nullable SecretBeforeExamModel
 * whose setter the subclass implements to rebind the count.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.sdjk.ui.viewmodel.SecretBeforeExamModel;

/**
 * Views of the pre-exam secret paper: the question count, bound to the view model (BR.secretModel),
 * and the question list.
 */
public abstract class ActivitySecretBeforeExamLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  protected SecretBeforeExamModel mSecretModel;

  /**
   * Only stores the two views the subclass has found; _localFieldCount is passed on for the
   * observed fields.
   */
  public ActivitySecretBeforeExamLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setSecretModel(@Nullable SecretBeforeExamModel secretModel);
}
