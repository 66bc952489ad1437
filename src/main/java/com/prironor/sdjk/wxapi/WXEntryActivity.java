/*
 * Handles WeChat SDK callbacks. onCreate creates the API with the app id read under the key
 * WX_APPID and passes the launching intent to handleIntent, which calls onReq or onResp. A login
 * authorization response becomes a local broadcast on the app's WeChat auth action.
 */
package com.prironor.sdjk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.AppUtil;
import core.AlipayClient;

/**
 * Entry activity for WeChat responses, the twin of DouYinEntryActivity. It finishes after any
 * response that reaches onResp.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // 授权结果通过本地广播回传
            Intent intent = new Intent(AppUtil.getWechatAuthAction());
            // A receiver tells the cases apart by code: success sends the auth code with an empty
            // msg, and failure sends an empty code with errStr as msg.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The cast holds because only COMMAND_SENDAUTH responses get here.
                intent.putExtra("code", ((SendAuth.Resp) resp).code);
                intent.putExtra("msg", "");
            } else {
                intent.putExtra("code", "");
                intent.putExtra("msg", resp.errStr);
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, AlipayClient.INSTANCE.getMetaData(this, "WX_APPID"), false);
        wxApi.handleIntent(getIntent(), this);
    }
}
