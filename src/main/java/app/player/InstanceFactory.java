package app.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the shared MusicPlayer; LazyKt.lazy calls it at most once, on first getInstance.
 */
public final class InstanceFactory extends Lambda<MusicPlayer> implements Function0<MusicPlayer> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() { super(0); }

    @Override
    public final MusicPlayer invoke() {
        return new MusicPlayer();
    }
}
