package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.sdjk.ui.viewmodel.VideoDetailModel;
import com.prironor.sdjk.video.LandLayoutVideo;

/**
 * Base type for the video detail layout. It holds the views and the bindable model.
 */
public abstract class ActivityVideoDetailLayoutBinding extends ViewDataBinding {
  /**
   * Assign through setVideoDetailModel; a direct write to this field marks nothing dirty and
   * schedules no rebind.
   */
  @Bindable
  public VideoDetailModel mVideoDetailModel;
  @NonNull
  public final RelativeLayout rightRoot;
  @NonNull
  public final TextView titleTime;
  @NonNull
  public final TextView btnPlay;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final TextView btnNext;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final CardView img;
  @NonNull
  public final RecyclerView rvTopic;
  @NonNull
  public final LandLayoutVideo videoView;
  @NonNull
  public final RecyclerView bottomRecyclerView;
  @NonNull
  public final TextView imgStar;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The view arguments
   * must come in this order.
   */
  public ActivityVideoDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rightRoot, TextView titleTime, TextView btnPlay, Guideline guideline,
      TextView btnNext, FrameLayout container, CardView img, RecyclerView rvTopic, LandLayoutVideo videoView,
      RecyclerView bottomRecyclerView, TextView imgStar) {
    // Sets up the observable slots before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rightRoot = rightRoot;
    this.titleTime = titleTime;
    this.btnPlay = btnPlay;
    this.guideline = guideline;
    this.btnNext = btnNext;
    this.container = container;
    this.img = img;
    this.rvTopic = rvTopic;
    this.videoView = videoView;
    this.bottomRecyclerView = bottomRecyclerView;
    this.imgStar = imgStar;
  }
  public abstract void setVideoDetailModel(@Nullable VideoDetailModel videoDetailModel);
}
