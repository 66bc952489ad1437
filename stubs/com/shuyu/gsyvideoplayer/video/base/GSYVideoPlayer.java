// Stand-in for GSYVideoPlayer's GSYVideoPlayer base view (com.shuyu:gsyvideoplayer, not served): a plain
// view that plays its URL with android.media.MediaPlayer (through Exo2PlayerManager) and reports start,
// prepared, progress, completion and errors to the app's callbacks. Full screen is kept in place.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class GSYVideoPlayer extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final TextView startButton;
    private final ImageView fullscreenButton;
    private Exo2PlayerManager playerManager;
    private VideoAllCallBack videoAllCallBack;
    private GSYVideoProgressListener progressListener;
    private LockClickListener lockClickListener;
    private String url = "";
    private boolean prepared;
    private boolean fullscreen;
    private boolean rotateWithSystem = true;
    private boolean isTouchWiget = true;

    /**
     * The second argument to onProgress is always 0 in this stub, whereas GSYVideoPlayer passes
     * the buffered percentage there.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (playerManager == null || !prepared) return;
            long position = playerManager.mediaPlayer.getCurrentPosition();
            long duration = playerManager.mediaPlayer.getDuration();
            if (progressListener != null && duration > 0) {
                progressListener.onProgress(position * 100 / duration, 0, position, duration);
            }
            handler.postDelayed(this, 500);
        }
    };

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff000000);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(0xffffffff);
        titleTextView.setPadding(96, 24, 24, 24);
        addView(titleTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(backButton, new LayoutParams(96, 96, Gravity.TOP | Gravity.START));
        startButton = new TextView(context);
        startButton.setText("播放");
        startButton.setTextColor(0xffffffff);
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(v -> {
            if (playerManager != null && prepared && playerManager.mediaPlayer.isPlaying()) onVideoPause();
            else if (playerManager != null && prepared) onVideoResume();
            else startPlayLogic();
        });
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(96, 96, Gravity.BOTTOM | Gravity.END));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url == null ? "" : url;
        titleTextView.setText(title);
        return true;
    }

    /** Prepares the URL and starts it once prepared. */
    public void startPlayLogic() {
        release();
        if (url.isEmpty()) return;
        GSYVideoManager.instance().setCurrent(this);
        playerManager = new Exo2PlayerManager();
        thumbContainer.setVisibility(View.VISIBLE);
        if (videoAllCallBack != null) videoAllCallBack.onStartPrepared(url);
        try {
            playerManager.mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                thumbContainer.setVisibility(View.GONE);
                mp.start();
                startButton.setText("暂停");
                if (videoAllCallBack != null) videoAllCallBack.onPrepared(url);
                handler.post(progressTick);
            });
            playerManager.mediaPlayer.setOnCompletionListener(mp -> {
                handler.removeCallbacks(progressTick);
                startButton.setText("播放");
                if (videoAllCallBack != null) videoAllCallBack.onAutoComplete(url);
            });
            playerManager.mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                onPlayError();
                return true;
            });
            playerManager.mediaPlayer.setDataSource(url);
            playerManager.mediaPlayer.prepareAsync();
        } catch (Exception | AssertionError e) {
            onPlayError();
        }
    }

    private void onPlayError() {
        handler.removeCallbacks(progressTick);
        if (videoAllCallBack != null) videoAllCallBack.onPlayError(url);
    }

    public void onVideoPause() {
        if (playerManager != null && prepared && playerManager.mediaPlayer.isPlaying()) {
            playerManager.mediaPlayer.pause();
            startButton.setText("播放");
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        if (playerManager != null && prepared && !playerManager.mediaPlayer.isPlaying()) {
            playerManager.mediaPlayer.start();
            startButton.setText("暂停");
            handler.removeCallbacks(progressTick);
            handler.post(progressTick);
        }
    }

    /** Back to the state before playing: the cover shows and nothing is loaded. */
    public void onVideoReset() {
        release();
        thumbContainer.setVisibility(View.VISIBLE);
    }

    public void release() {
        handler.removeCallbacks(progressTick);
        prepared = false;
        startButton.setText("播放");
        if (playerManager != null) {
            playerManager.mediaPlayer.release();
            playerManager = null;
        }
    }

    public Exo2PlayerManager getPlayerManager() {
        return playerManager;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /**
     * Only a flag is set and this same view is returned, unlike GSYVideoPlayer, which builds a
     * separate full-window player, adds it to the window and returns that new player.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        if (videoAllCallBack != null) videoAllCallBack.onEnterFullscreen(url);
        return this;
    }

    public void onBackFullscreen() {
        fullscreen = false;
        if (videoAllCallBack != null) videoAllCallBack.onQuitFullscreen(url);
    }

    /** Full screen is shown in this view, so there is no separate full-window player. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return null;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /**
     * Only the full-screen flag follows the orientation here, and every argument but newConfig is
     * ignored; GSYVideoPlayer also enters or leaves its full-window player on rotation.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean hideActionBar, boolean hideStatusBar) {
        fullscreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) { videoAllCallBack = callBack; }
    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) { progressListener = listener; }
    public void setLockClickListener(LockClickListener listener) { lockClickListener = listener; }
    /**
     * The touch flag and the lock listener are stored but never acted on in this stub, whereas
     * GSYVideoPlayer uses them for its seek, volume and brightness gestures and its lock button.
     */
    public void setIsTouchWiget(boolean value) { isTouchWiget = value; }
    /**
     * The empty body makes this a no-op, unlike GSYVideoPlayer, which keeps the setting.
     */
    public void setNeedOrientationUtils(boolean value) { }
    public void setRotateWithSystem(boolean value) { rotateWithSystem = value; }
    public boolean isRotateWithSystem() { return rotateWithSystem; }
    public TextView getTitleTextView() { return titleTextView; }
    public ImageView getBackButton() { return backButton; }
    public View getStartButton() { return startButton; }
    public ImageView getFullscreenButton() { return fullscreenButton; }
}
