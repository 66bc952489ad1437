/* Stand-in for the DouYin open SDK's configuration (the SDK is not served here): the app's client key. */
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {
    public final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
