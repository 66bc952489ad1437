/*
 * Holds the three views of the short-video feed and passes the observed local field count up to
 * ViewDataBinding; it declares no variables.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.sdjk.widget.LoadDataLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The short-video feed: the paged list inside its refresh layout, under the load state. */
public abstract class ActivityShortVideoDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LoadDataLayout dataLoadlayout;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views arrive already found, in the order the subclass reads them from its bindings array.
   */
  public ActivityShortVideoDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadDataLayout dataLoadlayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLoadlayout = dataLoadlayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
