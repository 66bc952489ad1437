/* Stand-in for the ADSuyi ad SDK (not served here): it initialises and never fills an ad, so each caller takes its no-ad branch. */
package cn.admobiletop.adsuyi.ad.listener;

import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiAdListener<T> {
    void onAdClick(T adInfo);

    void onAdExpose(T adInfo);

    void onAdClose(T adInfo);

    void onAdFailed(ADSuyiError error);
}
