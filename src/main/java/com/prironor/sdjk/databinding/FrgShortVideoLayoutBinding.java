/*
 * Abstract binding base that holds three views, a RecyclerView, an RTextView and a TextView, each
 * assigned once in the constructor and then exposed as final fields.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.sdjk.widget.rview.RTextView;

public abstract class FrgShortVideoLayoutBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RTextView rTextView;
  @NonNull
  public final TextView textView;

  /**
   * The views arrive in the order the subclass pulls them from its mapped array.
   */
  public FrgShortVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RTextView rTextView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rTextView = rTextView;
    this.textView = textView;
  }
}
