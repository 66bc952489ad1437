package app.player;

/**
 * The states a PlaybackController reports.
 */
public final class PlaybackStatus {

    private PlaybackStatus() {
    }

    public enum State {
        IDLE, PREPARING, PLAYING, COMPLETED, ERROR
    }
}
