/*
 * Gives the AppTheme colour slots fixed dark values, parsed from hex strings on every call; the
 * context is not used. Its id is 2, which sets it apart from LightTheme's 1.
 */
package theme;

import android.content.Context;
import android.graphics.Color;

/**
 * The dark colours of the question pages.
 */
public final class DarkTheme implements AppTheme {
    @Override
    public int id() {
        // Distinct from LightTheme's id of 1.
        return 2;
    }

    @Override
    public int titleColor(Context context) {
        return Color.parseColor("#C9CDD4");
    }

    @Override
    public int dividerColor(Context context) {
        return Color.parseColor("#2A2E36");
    }

    @Override
    public int backgroundColor(Context context) {
        return Color.parseColor("#1E2128");
    }

    @Override
    public int answerColor(Context context) {
        return Color.parseColor("#4EB79A");
    }

    @Override
    public int getTextColor(Context context) {
        return Color.parseColor("#B3B3B3");
    }
}
