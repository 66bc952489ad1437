// Stand-in for RxHttp's rxhttp.wrapper.utils.LogUtil (not served): whether request logging is on,
// taken from the system property "rxhttp.debug".
package rxhttp.wrapper.utils;

public class LogUtil {
    public static boolean isDebug() {
        return Boolean.getBoolean("rxhttp.debug");
    }
}
