/* Stand-in for the ADSuyi ad SDK (not served here): it initialises and never fills an ad, so each caller takes its no-ad branch. */
package cn.admobiletop.adsuyi.util;

import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;

public class ADSuyiAdUtil {
    public static boolean adInfoIsRelease(ADSuyiAdInfo adInfo) {
        return adInfo != null && adInfo.isReleased();
    }
}
