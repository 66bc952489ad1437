/*
 * Gives the AppTheme colour slots fixed light values, parsed from hex strings on every call; the
 * context is not used. Its id is 1, against DarkTheme's 2.
 */
package theme;

import android.content.Context;
import android.graphics.Color;

/**
 * The light colours of the question pages.
 */
public final class LightTheme implements AppTheme {
    @Override
    public int id() {
        return 1;
    }

    @Override
    public int titleColor(Context context) {
        return Color.parseColor("#272C38");
    }

    @Override
    public int dividerColor(Context context) {
        return Color.parseColor("#F2F3F5");
    }

    @Override
    public int backgroundColor(Context context) {
        return Color.parseColor("#FFFFFF");
    }

    @Override
    public int answerColor(Context context) {
        return Color.parseColor("#01C18D");
    }

    @Override
    public int getTextColor(Context context) {
        // Same value as titleColor, so in this theme title and option text have one colour.
        return Color.parseColor("#272C38");
    }
}
