package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_test_layout, which binds no views of its own.
 */
public abstract class ActivityTestLayoutBinding extends ViewDataBinding {
  public ActivityTestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
