/* Stand-in for the ADSuyi ad SDK (not served here): it initialises and never fills an ad, so each caller takes its no-ad branch. */
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiSplashAdListener;

public class ADSuyiSplashAd extends ADSuyiAd<ADSuyiSplashAdListener> {
    public ADSuyiSplashAd(Activity activity, ViewGroup container) {
        super(activity);
    }

    public void setAllowActionButton(boolean allow) {}

    public void setImmersive(boolean immersive) {}

    public void setSkipView(View skipView) {}

    @Override
    protected void onFailed(ADSuyiSplashAdListener listener, ADSuyiError error) {
        listener.onAdFailed(error);
    }
}
