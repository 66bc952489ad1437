// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:gsyvideoplayer, not served): keeps the one
// player that is playing, so it can be paused, resumed and released from anywhere.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    GSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The playing player's media player manager, or null. */
    public Exo2PlayerManager getPlayer() {
        return current == null ? null : current.getPlayerManager();
    }

    /** Makes player the one playing; the one before it is released. */
    public void setCurrent(GSYVideoPlayer player) {
        if (current != null && current != player) current.release();
        current = player;
    }

    public static void releaseAllVideos() {
        if (INSTANCE.current != null) INSTANCE.current.release();
        INSTANCE.current = null;
    }

    public static void onPause() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoPause();
    }

    public static void onResume() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoResume();
    }

    /** Leaves full screen when the playing player is in it; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoPlayer player = INSTANCE.current;
        if (player == null || !player.isIfCurrentIsFullscreen()) return false;
        player.onBackFullscreen();
        return true;
    }
}
