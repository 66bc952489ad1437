package app.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the shared MusicPlayer, once, when the class loads.
 */
public final class InstanceFactory extends Lambda<MusicPlayer> implements Function0<MusicPlayer> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() { super(0); }

    @Override
    public final MusicPlayer invoke() {
        return new MusicPlayer();
    }
}
