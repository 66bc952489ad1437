/*
 * Makes a new PlaybackController on each invoke; MusicPlayer passes INSTANCE to LazyKt.lazy, so
 * its controller is built once, on first access.
 */
package app.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ControllerFactory extends Lambda<PlaybackController> implements Function0<PlaybackController> {
    public static final ControllerFactory INSTANCE = new ControllerFactory();

    public ControllerFactory() { super(0); }

    @Override
    public final PlaybackController invoke() {
        return new PlaybackController();
    }
}
