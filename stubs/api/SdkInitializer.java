/* Stand-in for the outside SDKs' pre-initialisation that the application runs at start (not served here): nothing to set up. */
package api;

import android.app.Application;

public class SdkInitializer {
    public static void init(Application application) {}
}
