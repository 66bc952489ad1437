package com.prironor.sdjk.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import app.util.AppUtil;

/**
 * Entry activity for DouYin responses. It finishes after any response that reaches onResp.
 */
public class DouYinEntryActivity extends Activity implements IApiEventHandler {
    public DouYinOpenApi douyinApi;

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onErrorIntent(Intent intent) {
        // Only shows a long toast. The activity is not finished here.
        Toast.makeText(this, "Intent出错", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every response type ends with finish(). Only type 2 produces a broadcast.
        if (resp.getType() == 4) {
        } else if (resp.getType() == 2) {
            // 授权结果通过本地广播回传
            Authorization.Response response = (Authorization.Response) resp;
            Intent intent = new Intent(AppUtil.INSTANCE.getDouyinAuthAction());
            if (resp.isSuccess()) {

                intent.putExtra("code", response.authCode);
                intent.putExtra("msg", "");
            } else {
                // On failure "code" is empty, so the receiver shows "msg", the SDK message.
                intent.putExtra("code", "");
                intent.putExtra("msg", response.errorMsg);
            }
            // LocalBroadcastManager delivers only inside this app process.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douyinApi = DouYinOpenApiFactory.create(this);
        // The launching intent and this activity, as handler, are passed to douyinApi.handleIntent.
        douyinApi.handleIntent(this.getIntent(), this);
    }

}
