/* Stand-in for the ADSuyi ad SDK (not served here): it initialises and never fills an ad, so each caller takes its no-ad branch. */
package cn.admobiletop.adsuyi.config;

public class ADSuyiInitConfig {
    public static class Builder {
        public Builder appId(String appId) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder agreePrivacyStrategy(boolean agree) { return this; }
        public Builder isCanUseOaid(boolean can) { return this; }
        public Builder isCanUseWifiState(boolean can) { return this; }
        public Builder isCanUseLocation(boolean can) { return this; }
        public Builder isCanUsePhoneState(boolean can) { return this; }
        public Builder filterThirdQuestion(boolean filter) { return this; }
        public Builder floatingAdBlockList(boolean block, String... activities) { return this; }

        public ADSuyiInitConfig build() {
            return new ADSuyiInitConfig();
        }
    }
}
