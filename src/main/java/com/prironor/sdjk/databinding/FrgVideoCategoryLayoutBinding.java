/*
 * Base type for a video category screen's binding, holding eight non-null view references: a
 * banner pager, two RecyclerViews, a title, an icon, a LoadDataLayout, an UnInterceptLinearLayout
 * container and a SmartRefreshLayout. It declares no bindable variables, and
 * FrgVideoCategoryLayoutBindingImpl fills these fields from its mapped view array.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prironor.sdjk.widget.LoadDataLayout;
import com.prironor.sdjk.widget.UnInterceptLinearLayout;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FrgVideoCategoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LoadDataLayout loadDataView;

  @NonNull
  public final UnInterceptLinearLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView videoList;

  /**
   * _localFieldCount goes straight to ViewDataBinding; FrgVideoCategoryLayoutBindingImpl passes 0
   * because it watches no observable fields. The fields are final and set once here, so the views
   * cannot be swapped after construction.
   */
  public FrgVideoCategoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, RecyclerView categoryList, TextView titleView,
      AppCompatImageView iconView, LoadDataLayout loadDataView,
      UnInterceptLinearLayout contentLayout, SmartRefreshLayout refreshLayout,
      RecyclerView videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.categoryList = categoryList;
    this.titleView = titleView;
    this.iconView = iconView;
    this.loadDataView = loadDataView;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.videoList = videoList;
  }
}
