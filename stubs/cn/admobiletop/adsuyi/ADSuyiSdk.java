/* Stand-in for the ADSuyi ad SDK (not served here): it initialises and never fills an ad, so each caller takes its no-ad branch. */
package cn.admobiletop.adsuyi;

import android.content.Context;
import cn.admobiletop.adsuyi.config.ADSuyiInitConfig;

public class ADSuyiSdk {
    private static final ADSuyiSdk INSTANCE = new ADSuyiSdk();

    public static ADSuyiSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ADSuyiInitConfig config) {}
}
