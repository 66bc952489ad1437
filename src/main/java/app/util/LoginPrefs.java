/*
 * Reads and writes booleans and ints in the private SharedPreferences file named by PREFS_NAME;
 * the KEY_ constants name two counters kept there.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginPrefs {
    public final SharedPreferences prefs;
    public static String PREFS_NAME= "Sd_LoginInfo";
    public static String KEY_VIDEO_TIMES="video_times";

    public static String KEY_QUES_VIDEO_TIMES="ques_video_times";

    public LoginPrefs(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }


    public boolean readBoolean(String key, boolean defValue) {
        return this.prefs.getBoolean(key, defValue);
    }

    public int readInt(String key, int defValue) {
        return this.prefs.getInt(key, defValue);
    }

    public boolean writeBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(key, value);
        // commit writes synchronously and returns whether the write succeeded, so callers on the
        // main thread block until the disk write finishes.
        return edit.commit();
    }

    public boolean writeInt(String key, int value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(key, value);
        return edit.commit();
    }
}
