/*
 * Detects repeated clicks within a time window, either per View through a tag or across all
 * callers through a static array holding the last two call times.
 */
package app.core;

import android.os.SystemClock;
import android.view.View;

import java.util.Calendar;

/**
 * 快速点击判断类
 */
public final class ClickUtils {

    /**
     * Each call stores its time even when it returns true, so taps 1000 ms apart keep returning
     * true, and the first tap compares against 0 and returns false. The View's id must be a
     * resource id to serve as the tag key.
     */
    public static boolean isViewDoubleClick(View v) {
        Object tag = v.getTag(v.getId());
        long lastClickTime = 0;
        if (tag != null) {
            lastClickTime = (long) tag;
        }
        Calendar calendar = Calendar.getInstance();
        long timeMillis = calendar.getTimeInMillis();
        v.setTag(v.getId(), (long) timeMillis);
        long timeD = timeMillis - lastClickTime;
        if (timeD < 1500) {
            return true;
        } else {
            return false;
        }
    }

    public static final long[] lastClickTimes = new long[2];

    public static boolean isFastClick() {
        return isFastClickWithin(1500);
    }

    /**
     * count is a window in milliseconds: after a call at uptime 10,000, a call at 10,800 with
     * count 1500 shifts 10,000 into slot 0 and returns true, since 10,000 >= 9,300.
     */
    public static boolean isFastClickWithin(int count) {
        System.arraycopy(lastClickTimes, 1, lastClickTimes, 0, lastClickTimes.length - 1);
        lastClickTimes[lastClickTimes.length - 1] = SystemClock.uptimeMillis();
        return lastClickTimes[0] >= SystemClock.uptimeMillis() - count;
    }


}
