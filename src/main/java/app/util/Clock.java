package app.util;

import java.util.Date;

public final class Clock {
    public static final Clock instance = new Clock();

    /**
     * Wall-clock time; it jumps when the device clock is changed.
     */
    public final long currentTimeMillis() {
        return (new Date()).getTime();
    }
}
