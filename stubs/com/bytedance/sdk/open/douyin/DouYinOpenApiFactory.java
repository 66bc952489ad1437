/*
 * Stand-in for the DouYin open SDK's factory (the SDK is not served here). The DouYin app is played
 * by the stand-in itself: a sign-in request is granted at once and its authorisation code is handed
 * to the caller's entry activity (<package>.douyinapi.DouYinEntryActivity), as the app would.
 */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.util.UUID;

public class DouYinOpenApiFactory {
    static final String EXTRA_TYPE = "_bytedance_params_type";
    static final String EXTRA_ERROR_CODE = "_bytedance_params_error_code";
    static final String EXTRA_ERROR_MSG = "_bytedance_params_error_msg";
    static final String EXTRA_AUTH_CODE = "_bytedance_params_authcode";
    static final String EXTRA_STATE = "_bytedance_params_state";
    static final String EXTRA_SCOPE = "_bytedance_params_scope";

    private static DouYinOpenConfig config;

    /** Keeps the app's configuration (its client key), as the SDK's initialisation does. */
    public static boolean init(DouYinOpenConfig douYinOpenConfig) {
        config = douYinOpenConfig;
        return true;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean authorize(Authorization.Request request) {
                String entry = request.callerLocalEntry != null ? request.callerLocalEntry
                        : activity.getPackageName() + ".douyinapi.DouYinEntryActivity";
                Intent answer = new Intent()
                        .setComponent(new ComponentName(activity.getPackageName(), entry))
                        .putExtra(EXTRA_TYPE, request.getType())
                        .putExtra(EXTRA_ERROR_CODE, 0)
                        .putExtra(EXTRA_AUTH_CODE, UUID.randomUUID().toString())
                        .putExtra(EXTRA_STATE, request.state)
                        .putExtra(EXTRA_SCOPE, request.scope);
                activity.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                // Only sign-in answers are read; any other type, or null, goes to onErrorIntent,
                // while the SDK also reads other answer types such as sharing.
                if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != Authorization.TYPE) {
                    handler.onErrorIntent(intent);
                    return false;
                }
                Authorization.Response response = new Authorization.Response();
                response.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
                response.errorMsg = intent.getStringExtra(EXTRA_ERROR_MSG);
                response.authCode = intent.getStringExtra(EXTRA_AUTH_CODE);
                response.state = intent.getStringExtra(EXTRA_STATE);
                response.grantedPermissions = intent.getStringExtra(EXTRA_SCOPE);
                handler.onResp(response);
                return true;
            }
        };
    }
}
