package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the column list layout shared by the category, selected and places lists: the selected
 * list shows its header and its must/optional legend, hidden in the others.
 */
public abstract class ActivityClassifyExerciseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View excellentHeader;

  @NonNull
  public final View excellentPanel;

  public ActivityClassifyExerciseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View excellentHeader, View excellentPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.excellentHeader = excellentHeader;
    this.excellentPanel = excellentPanel;
  }
}
