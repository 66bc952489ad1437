/* Stand-in for the ADSuyi ad SDK (not served here): it initialises and never fills an ad, so each caller takes its no-ad branch. */
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiDrawVodAdListener;

public class ADSuyiDrawVodAd extends ADSuyiAd<ADSuyiDrawVodAdListener> {
    public ADSuyiDrawVodAd(Activity activity) {
        super(activity);
    }

    @Override
    protected void onFailed(ADSuyiDrawVodAdListener listener, ADSuyiError error) {
        listener.onAdFailed(error);
    }
}
