package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of frg_collect_error_layout, which binds no views of its own.
 */
public abstract class FrgCollectErrorLayoutBinding extends ViewDataBinding {
  public FrgCollectErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
