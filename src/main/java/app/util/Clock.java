/*
 * Wall-clock milliseconds since the epoch, read from a new Date.
 */
package app.util;

import java.util.Date;

public final class Clock {
    public static final Clock INSTANCE = new Clock();

    public static final long currentTimeMillis() {
        return (new Date()).getTime();
    }
}
