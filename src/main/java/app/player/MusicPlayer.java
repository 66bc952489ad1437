/*
 * Holds one shared player, built when the class loads, and forwards playlist, playback, status and
 * release calls to a PlaybackController created lazily on first use. initialize stores the
 * application context, builds a caching HTTP proxy and hands the controller the context, two file
 * extensions and proxyUrl as a URL mapper. Until initialize runs, proxyCache is null and proxyUrl
 * returns null.
 */
package app.player;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.danikula.videocache.HttpProxyCacheServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MusicPlayer {
    public static final Companion companion = new Companion();
    public static final MusicPlayer instance = InstanceFactory.INSTANCE.invoke();
    public final Lazy<PlaybackController> controller;
    public Context appContext;
    public HttpProxyCacheServer proxyCache;

    public MusicPlayer() {
        controller = LazyKt.lazy(ControllerFactory.INSTANCE);
    }

    public static final class Companion {
        public Companion() {}

        public final MusicPlayer getInstance() {
            return instance;
        }
    }

    public static MusicPlayer getInstance() {
        return companion.getInstance();
    }

    public final PlaybackController getController() {
        return controller.getValue();
    }

    public final LiveData<TrackInfo> getTrackInfo() {
        return getController().getTrackInfo();
    }

    public final LiveData<PlaybackStatus.State> getPlaybackStatus() {
        return getController().getPlaybackStatus();
    }

    public final void initialize(Context context) {
        this.appContext = context.getApplicationContext();
        // 2L * 1024 * 1024 * 1024 = 2,147,483,648 bytes, or 2 GiB; the L suffix keeps the product
        // in long, since it is above int's maximum of 2,147,483,647.
        this.proxyCache = new HttpProxyCacheServer.Builder(context.getApplicationContext())
            .fileNameGenerator(new CacheFileNameGenerator())
            .maxCacheSize(2L * 1024L * 1024L * 1024L)
            .build();

        List<String> fmts = new ArrayList<String>();
        fmts.add(".flac");
        fmts.add(".ape");
        // requireNonNull throws at once if the application context is null; proxyUrl goes in as a
        // method reference, so each call reads whatever proxyCache holds at that moment.
        getController().initialize(Objects.requireNonNull(appContext), fmts, this::proxyUrl);
    }

    public final void setPlaylist(List<String> musicAlbum) {
        getController().setPlaylist(musicAlbum);
    }

    public final void playFrom(List<String> musicAlbum, int position) {
        getController().playFrom(musicAlbum, position);
    }

    public final String proxyUrl(String url) {
        HttpProxyCacheServer cache = proxyCache;
        return cache != null ? cache.getProxyUrl(url) : null;
    }

    public final void release() {
        getController().release();
    }
}
