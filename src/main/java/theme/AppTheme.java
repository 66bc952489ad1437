package theme;

import android.content.Context;

/**
 * Colours of a question page: its title, the divider, the page background, the answer text and the
 * option text.
 */
public interface AppTheme {
    int id();

    int titleColor(Context context);

    int dividerColor(Context context);

    int backgroundColor(Context context);

    int answerColor(Context context);

    int getTextColor(Context context);
}
