/*
 * Declares the view references and the model variable for the TV video detail layout. The subclass
 * locates the views, passes them in, and provides the setter that fills the model.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.sdjk.ui.viewmodel.VideoDetailModel;
import com.prironor.sdjk.video.LandLayoutVideo;

public abstract class ActivtiyVideoTvDetailLayoutBinding extends ViewDataBinding {
  /**
   * Model read by the subclass's binding pass; it stays null until set.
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
   * Stores views the subclass has located and cast. _localFieldCount is the number of observable
   * slots; the shown subclass passes 2.
   */
  public ActivtiyVideoTvDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rightRoot, TextView titleTime, TextView btnPlay, Guideline guideline,
      TextView btnNext, CardView img, RecyclerView rvTopic, LandLayoutVideo videoView,
      RecyclerView bottomRecyclerView, TextView imgStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightRoot = rightRoot;
    this.titleTime = titleTime;
    this.btnPlay = btnPlay;
    this.guideline = guideline;
    this.btnNext = btnNext;
    this.img = img;
    this.rvTopic = rvTopic;
    this.videoView = videoView;
    this.bottomRecyclerView = bottomRecyclerView;
    this.imgStar = imgStar;
  }
}
