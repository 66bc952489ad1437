/* Stand-in for the ADSuyi ad SDK (not served here): it initialises and never fills an ad, so each caller takes its no-ad branch. */
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeAdListener;

public class ADSuyiNativeAd extends ADSuyiAd<ADSuyiNativeAdListener> {
    public ADSuyiNativeAd(Activity activity) {
        super(activity);
    }

    @Override
    protected void onFailed(ADSuyiNativeAdListener listener, ADSuyiError error) {
        listener.onAdFailed(error);
    }
}
