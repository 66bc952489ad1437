/* Stand-in for the DouYin open SDK's API (the SDK is not served here). */
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

public interface DouYinOpenApi {
    /** Asks the DouYin app to sign the user in; its answer comes back to the entry activity. */
    boolean authorize(Authorization.Request request);

    /** Reads an answer of the DouYin app from intent and hands it to handler. */
    boolean handleIntent(Intent intent, IApiEventHandler handler);
}
