/* Stand-in for the ADSuyi ad SDK (not served here): it initialises and never fills an ad, so each caller takes its no-ad branch. */
package cn.admobiletop.adsuyi.ad.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiDrawVodAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import java.util.List;

public interface ADSuyiDrawVodAdListener extends ADSuyiAdListener<ADSuyiDrawVodAdInfo> {
    void onAdReceive(List<ADSuyiDrawVodAdInfo> adInfos);

    void onRenderFailed(ADSuyiDrawVodAdInfo adInfo, ADSuyiError error);
}
