/*
 * Base type for a video screen binding that keeps thirteen non-null view references and a bindable
 * VideoModel. The views include a video RecyclerView, a banner, a LoadDataLayout, three
 * FrameLayouts, two more RecyclerViews, an RTextView and an empty-state layout with its view.
 * FrgVideoLayoutBindingImpl supplies the views and implements setVideoModel, and the model's flags
 * decide the visibility of actionText and emptyView.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.sdjk.ui.viewmodel.VideoModel;
import com.prironor.sdjk.widget.LoadDataLayout;
import com.prironor.sdjk.widget.rview.RTextView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FrgVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final LoadDataLayout loadDataView;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final LinearLayoutCompat linearContainer;

  @NonNull
  public final RTextView actionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final View emptyView;

  /**
   * The current model, null until set; setVideoModel writes it and each binding pass reads it.
   */
  @Bindable
  public VideoModel mVideoModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FrgVideoLayoutBindingImpl passes 2, one for each model flag.
   */
  public FrgVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView videoList, BannerViewPager bannerView, LoadDataLayout loadDataView,
      FrameLayout frameFirst, FrameLayout frameSecond, FrameLayout frameThird,
      RecyclerView recyclerFirst, RecyclerView recyclerSecond, LinearLayoutCompat linearContainer,
      RTextView actionText, TextView titleText, RelativeLayout emptyLayout, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoList = videoList;
    this.bannerView = bannerView;
    this.loadDataView = loadDataView;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.linearContainer = linearContainer;
    this.actionText = actionText;
    this.titleText = titleText;
    this.emptyLayout = emptyLayout;
    this.emptyView = emptyView;
  }

  /**
   * FrgVideoLayoutBindingImpl stores the model and schedules a rebind so the two flag-driven views
   * follow it.
   */
  public abstract void setVideoModel(@Nullable VideoModel videoModel);
}
