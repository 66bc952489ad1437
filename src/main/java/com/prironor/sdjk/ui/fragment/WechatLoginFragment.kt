/*
 * Wires two buttons to start third-party authorisation. One builds a WeChat SendAuth request and
 * the other a DouYin Authorization request, and each hands it to that platform's SDK, which opens
 * its app. The fragment gets no result back itself and has no data, observers or lazy load of its
 * own.
 */
package com.prironor.sdjk.ui.fragment

import android.os.Bundle
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.prironor.sdjk.R
import com.prironor.sdjk.databinding.FrgLoginLayoutBinding
import com.prironor.sdjk.ui.base.fragment.BaseVmDbFragment
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import core.AlipayClient

/**
 * The Me tab of a signed-out user: sign in with WeChat or DouYin. Either app answers with an
 * authorisation code, which reaches MainActivity's receiver and logs the user in.
 */
class WechatLoginFragment : BaseVmDbFragment<BaseViewModel, FrgLoginLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.frg_login_layout

    override fun initData(savedInstanceState: Bundle?) {}

    override fun createObserver() {}

    override fun lazyLoad() {}

    override fun initListener() {
        mDatabind.wechatLoginBt.setOnClickListener { loginWechat() }
        mDatabind.douyinLoginBt.setOnClickListener { loginDouyin() }
    }

    private fun loginWechat() {
        // The app id is read with the meta-data key WX_APPID; the same value creates the API and
        // is registered with it.
        val appId = AlipayClient.getMetaData(requireActivity(), "WX_APPID")
        val api = WXAPIFactory.createWXAPI(requireActivity(), appId, true)
        // Registration comes before sendReq because the WeChat SDK expects the app to be
        // registered before it sends requests.
        api.registerApp(appId)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state string comes back with the authorisation response, so the receiver can match
        // the reply to this request.
        req.state = "sdjk_login"
        api.sendReq(req)
    }

    private fun loginDouyin() {
        val request = Authorization.Request()
        // DouYin asks for the user_info scope and uses the same state value as the WeChat request.
        request.scope = "user_info"
        request.state = "sdjk_login"
        DouYinOpenApiFactory.create(requireActivity()).authorize(request)
    }

    companion object {
        fun newInstance(): WechatLoginFragment = WechatLoginFragment()
    }
}
