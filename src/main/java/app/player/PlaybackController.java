/*
 * Plays a list of audio URLs in order, using one MediaPlayer at a time. initialize must run first
 * to store the direct formats and the URL mapper. playFrom sets the list and index and starts
 * playback, while setPlaylist only sets them. Each track releases the previous player, prepares a
 * new one asynchronously, and publishes the track once it is prepared. On completion it advances
 * and plays again until the last item. Status goes out through postValue, so observers receive it
 * on the main thread, and only the last of several quick posts may arrive.
 */
package app.player;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Plays a list of audio URLs one after another with the platform MediaPlayer, reporting the track
 * and the state. URLs in one of the direct formats are played as they are; others go through the
 * URL mapper (the cache proxy).
 */
public final class PlaybackController {
    private final MutableLiveData<TrackInfo> trackInfo = new MutableLiveData<>();
    private final MutableLiveData<PlaybackStatus.State> playbackStatus = new MutableLiveData<>(PlaybackStatus.State.IDLE);
    private final Playlist playlist = new Playlist();
    private final List<String> directFormats = new ArrayList<>();
    private Context context;
    private Function1<String, String> urlMapper;
    private MediaPlayer player;

    public LiveData<TrackInfo> getTrackInfo() {
        return trackInfo;
    }

    public LiveData<PlaybackStatus.State> getPlaybackStatus() {
        return playbackStatus;
    }

    public void initialize(Context context, List<String> directFormats, Function1<String, String> urlMapper) {
        this.context = context;
        this.directFormats.clear();
        this.directFormats.addAll(directFormats);
        this.urlMapper = urlMapper;
    }

    public void setPlaylist(List<String> items) {
        playlist.setItems(items);
        playlist.setIndex(0);
    }

    public void playFrom(List<String> items, int position) {
        playlist.setItems(items);
        playlist.setIndex(position);
        play();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        // IDLE is posted even when there was no player; play posts PREPARING right after, and
        // postValue may then deliver only PREPARING.
        playbackStatus.postValue(PlaybackStatus.State.IDLE);
    }

    private void play() {
        release();
        String path = playlist.current();
        // With no current item nothing plays, and the status stays as release left it.
        if (path == null) {
            return;
        }
        String source = path;
        boolean direct = false;
        for (String format : directFormats) {
            // The lower-cased path is matched against each format as given, with no early exit;
            // with format "mp3", ".../Song.MP3" plays directly.
            direct |= path.toLowerCase().endsWith(format);
        }
        if (!direct && urlMapper != null) {
            String mapped = urlMapper.invoke(path);
            // A null mapping falls back to the original path.
            source = mapped != null ? mapped : path;
        }
        TrackInfo info = new TrackInfo();
        info.setPath(path);
        info.setPosition(playlist.index);
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setOnPreparedListener(mp -> {
            info.setDuration(mp.getDuration());
            trackInfo.postValue(info);
            mp.start();
            playbackStatus.postValue(PlaybackStatus.State.PLAYING);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (playlist.isLast()) {
                playbackStatus.postValue(PlaybackStatus.State.COMPLETED);
            } else {
                playlist.next();
                play();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            playbackStatus.postValue(PlaybackStatus.State.ERROR);
            // Returning true marks the error handled, so MediaPlayer does not call the completion
            // listener and the list does not advance.
            return true;
        });
        try {
            mediaPlayer.setDataSource(source);
            playbackStatus.postValue(PlaybackStatus.State.PREPARING);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            // The failed player stays in the player field until the next release.
            playbackStatus.postValue(PlaybackStatus.State.ERROR);
        }
    }
}
