// Stand-in for GSYVideoPlayer's exo2 player manager (gsyvideoplayer-exo2, not served): plays over
// android.media.MediaPlayer; the seek parameter picks the MediaPlayer seek mode.
package tv.danmaku.ijk.media.exo2;

import android.media.MediaPlayer;

import com.google.android.exoplayer2.SeekParameters;

public class Exo2PlayerManager {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    private SeekParameters seekParameters = SeekParameters.DEFAULT;

    public void setSeekParameter(SeekParameters seekParameters) {
        this.seekParameters = seekParameters;
    }

    public void seekTo(long ms) {
        mediaPlayer.seekTo(ms, SeekParameters.EXACT.equals(seekParameters)
                ? MediaPlayer.SEEK_CLOSEST : MediaPlayer.SEEK_CLOSEST_SYNC);
    }
}
