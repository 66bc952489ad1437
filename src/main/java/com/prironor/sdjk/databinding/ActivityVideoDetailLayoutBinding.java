/*
 * Declares the view references and the model variable for the video detail binding. The concrete
 * subclass locates the views, passes them to the constructor and implements setVideoDetailModel.
 */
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

public abstract class ActivityVideoDetailLayoutBinding extends ViewDataBinding {
  /**
   * Current model, written by the subclass setter and read during its binding pass; it is null
   * until set.
   */
  @Bindable
  public VideoDetailModel mVideoDetailModel;
  @NonNull
  public final RelativeLayout relativeLayout;
  @NonNull
  public final TextView durationText;
  @NonNull
  public final TextView btnPlay;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final TextView btnNext;
  @NonNull
  public final FrameLayout playerContainer;
  @NonNull
  public final CardView img;
  @NonNull
  public final RecyclerView videoTitleRv;
  @NonNull
  public final LandLayoutVideo landVideoPlayer;
  @NonNull
  public final RecyclerView videoListRv;
  @NonNull
  public final TextView imgStar;

  /**
   * Receives views the subclass has already located and cast. _localFieldCount is how many
   * observable slots the base tracks; the shown subclass passes 2.
   */
  public ActivityVideoDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relativeLayout, TextView durationText, TextView btnPlay, Guideline guideline,
      TextView btnNext, FrameLayout playerContainer, CardView img, RecyclerView videoTitleRv, LandLayoutVideo landVideoPlayer,
      RecyclerView videoListRv, TextView imgStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.durationText = durationText;
    this.btnPlay = btnPlay;
    this.guideline = guideline;
    this.btnNext = btnNext;
    this.playerContainer = playerContainer;
    this.img = img;
    this.videoTitleRv = videoTitleRv;
    this.landVideoPlayer = landVideoPlayer;
    this.videoListRv = videoListRv;
    this.imgStar = imgStar;
  }
  /**
   * The shown implementation stores the model, marks it dirty and schedules a rebind. With a null
   * model it binds false as the favorite state and null as btnNext's text.
   */
  public abstract void setVideoDetailModel(@Nullable VideoDetailModel videoDetailModel);
}
