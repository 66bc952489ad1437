package app.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.widget.Toast;

/**
 * The app's log and short-message helper. init must run first (SDApplication.onCreate): it keeps
 * the application context for show and reads whether the build is debuggable.
 */
public final class LogUtil {
    private static final String TAG = "sdjk";
    private static Context appContext;
    private static boolean debug;

    private LogUtil() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        debug = (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return debug;
    }

    /** Shows the message to the user as a short toast. */
    public static void show(String message) {
        if (appContext != null) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
