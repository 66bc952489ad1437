package com.prironor.sdjk.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

import h0.a_2;

import i0.b_2;

import n0.d_2;

import app.util.AppUtil;

/**
 * Entry activity for DouYin responses. It finishes after any response that reaches c.
 */
public class DouYinEntryActivity extends Activity implements a_2 {
    public o0.a_2 douyinApi;

    @Override
    public void a(i0.a_2 req) {

    }

    @Override
    public void b(Intent intent) {
        // Only shows a long toast. The activity is not finished here.
        Toast.makeText(this, "Intent出错", Toast.LENGTH_LONG).show();
    }

    @Override
    public void c(b_2 resp) {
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
                // On failure "code" holds errorCode instead of an auth code, and "msg" holds the
                // SDK message.
                intent.putExtra("code", response.errorCode);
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
        douyinApi = d_2.a(this);
        // The launching intent and this activity, as handler, are passed to douyinApi.b.
        douyinApi.b(this.getIntent(), this);
    }

}
