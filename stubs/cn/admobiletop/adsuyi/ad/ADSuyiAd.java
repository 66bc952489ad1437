/* Stand-in for the ADSuyi ad SDK (not served here): it initialises and never fills an ad, so each caller takes its no-ad branch. */
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

/** What every ad object shares: a listener that hears, on the main thread, that no ad was filled. */
public abstract class ADSuyiAd<L> {
    protected final Activity activity;
    protected L listener;

    protected ADSuyiAd(Activity activity) {
        this.activity = activity;
    }

    public void setLocalExtraParams(ADSuyiExtraParams params) {}

    public void setOnlySupportPlatform(String platform) {}

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void loadAd(String posId) {
        loadAd(posId, 1);
    }

    public void loadAd(String posId, int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && !activity.isFinishing()) {
                onFailed(listener, new ADSuyiError(-1, "no ad filled for " + posId));
            }
        });
    }

    protected abstract void onFailed(L listener, ADSuyiError error);

    public void release() {
        listener = null;
    }
}
