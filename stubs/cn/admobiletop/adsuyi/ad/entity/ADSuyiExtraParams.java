/* Stand-in for the ADSuyi ad SDK (not served here): it initialises and never fills an ad, so each caller takes its no-ad branch. */
package cn.admobiletop.adsuyi.ad.entity;

public class ADSuyiExtraParams {
    public static class Builder {
        public Builder adSize(ADSuyiAdSize size) { return this; }
        public Builder nativeAdMediaViewSize(ADSuyiAdSize size) { return this; }
        public Builder nativeAdPlayWithMute(boolean mute) { return this; }

        public ADSuyiExtraParams build() {
            return new ADSuyiExtraParams();
        }
    }
}
