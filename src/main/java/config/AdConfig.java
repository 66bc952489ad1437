package config;

/**
 * The ad positions and options of the app's ad SDK (placeholders, as the SDK's app id is).
 */
public class AdConfig {
    /** The splash ad position. */
    public static String adPosId = "YOUR_SPLASH_AD_POS_ID";
    /** The feed ad before a teaching video plays muted. */
    public static final boolean NATIVE_AD_PLAY_WITH_MUTE = true;
    /** No platform is singled out. */
    public static final String ONLY_SUPPORT_PLATFORM = null;
}
