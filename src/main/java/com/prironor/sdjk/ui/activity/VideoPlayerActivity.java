/*
 * Plays one video in a StandardGSYVideoPlayer, taking its url and title from the launching intent,
 * and leaves the screen when playback ends. initView calls setupVideoPlayer, which configures the
 * player controls, starts playback and installs a callback whose only active hook is
 * onAutoComplete. The activity lifecycle is forwarded to the player: pause and resume follow
 * onPause and onResume, and onDestroy releases every video held by GSYVideoManager. Both the
 * system back key and the player's back button pass through onBackPressed, which detaches the
 * callback before leaving.
 */
package com.prironor.sdjk.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.prironor.sdjk.R;
import com.prironor.sdjk.ui.base.activity.BaseActivity;
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.ActivityNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoPlayerActivity extends BaseActivity<BaseViewModel> {
    /**
     * Keyed by view id and filled by findCachedViewById; the player view is looked up once and
     * reused by every call below.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

    /**
     * Static bridge for the back-button lambda, so a tap takes the same path as the system back
     * key, including the callback removal in onBackPressed.
     */
    public static final void onBackButtonClick(VideoPlayerActivity activity, View it) {
        activity.onBackPressed();
    }

    public final void setupVideoPlayer() {
        // A null url or title is passed to setUp unchanged; nothing here checks the extras.
        String url = this.getIntent().getStringExtra("url");
        ((StandardGSYVideoPlayer) this.findCachedViewById(R.id.video_player)).setUp(url, true, this.getIntent().getStringExtra("title"));
        ((StandardGSYVideoPlayer) this.findCachedViewById(R.id.video_player)).getTitleTextView().setVisibility(View.VISIBLE);
        ((StandardGSYVideoPlayer) this.findCachedViewById(R.id.video_player)).getBackButton().setVisibility(View.VISIBLE);
        ((StandardGSYVideoPlayer) this.findCachedViewById(R.id.video_player)).getFullscreenButton().setVisibility(View.GONE);
        ((StandardGSYVideoPlayer) this.findCachedViewById(R.id.video_player)).setIsTouchWiget(true);
        ((StandardGSYVideoPlayer) this.findCachedViewById(R.id.video_player)).getBackButton().setOnClickListener((view) ->
                VideoPlayerActivity.onBackButtonClick(this, view));
        ((StandardGSYVideoPlayer) this.findCachedViewById(R.id.video_player)).setNeedOrientationUtils(false);
        ((StandardGSYVideoPlayer) this.findCachedViewById(R.id.video_player)).startPlayLogic();
        ((StandardGSYVideoPlayer) this.findCachedViewById(R.id.video_player)).setVideoAllCallBack(new VideoAllCallBack() {

            // Every hook except onAutoComplete is left empty, so errors, seeks and taps get no
            // extra handling here.
            @Override
            public void onStartPrepared(String url, Object... objects) {
            }

            @Override
            public void onPrepared(String url, Object... objects) {
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
            }

            @Override
            public void onClickStop(String url, Object... objects) {
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
            }

            @Override
            public void onClickResume(String url, Object... objects) {
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
            }

            @Override
            public void onComplete(String url, Object... objects) {
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {
            }

            @Override
            public void onPlayError(String url, Object... objects) {
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // Reaching the end of playback hands this activity to
                // ActivityNavigator.finishWithResult; this is the only hook that acts.
                ActivityNavigator.INSTANCE.finishWithResult(VideoPlayerActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131558455;
    }

    @Override
    public void initImmersionBar() {
        this.setStatusBarConfig(true, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Dark status-bar icons, a black navigation bar and fitsSystemWindows keep the
                // player clear of the system bars.
                ImmersionBar.with(VideoPlayerActivity.this)
                        .statusBarDarkFont(true, 0.2f)
                        .navigationBarColor(R.color.black)
                        .fitsSystemWindows(true)
                        .init();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Playback starts as soon as the view is set up; there is no separate start action.
        this.setupVideoPlayer();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onBackPressed() {
        ((StandardGSYVideoPlayer) this.findCachedViewById(R.id.video_player)).setVideoAllCallBack(null);
        // The callback is cleared first, so onAutoComplete can no longer call finishWithResult
        // while the activity is already leaving.
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and releases every player managed by GSYVideoManager, not
        // only this one.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        // Pauses the player whenever the activity leaves the foreground; onResume below resumes
        // it, so the two must stay paired.
        super.onPause();
        ((StandardGSYVideoPlayer) this.findCachedViewById(R.id.video_player)).onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((StandardGSYVideoPlayer) this.findCachedViewById(R.id.video_player)).onVideoResume();
    }

    // Looks a view up once and keeps it in the cache for later calls
    @Override
    public View findCachedViewById(@IdRes int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        // Misses are not stored, so an id with no view is searched again on each call; the player
        // is found once and then served from the cache.
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }
}
