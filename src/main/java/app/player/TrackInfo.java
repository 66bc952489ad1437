/*
 * Serializable holder for one track's path, title and album, plus its duration and position as
 * ints, all kept in public fields set through plain setters.
 */
package app.player;

import java.io.Serializable;

public final class TrackInfo implements Serializable {
    public String path;
    public String title;
    public String album;
    /**
     * Both ints default to 0, so a track whose setters were never called reads as zero length at
     * position zero.
     */
    public int duration;
    public int position;

    public final String getTitle() { 
        return title;
    }

    public final String getAlbum() { 
        return album;
    }

    public final String getPath() { 
        return path;
    }

    public final void setTitle(String value) {
        title = value;
    }

    public final void setAlbum(String value) {
        album = value;
    }

    public final void setPosition(int value) {
        position = value;
    }

    public final void setPath(String value) {
        path = value;
    }

    public final void setDuration(int value) {
        duration = value;
    }
}
