/*
 * Shows the current user's avatar, name and login flag through MineViewModel and sends taps from
 * the layout to the inner MineActions handler. User data is read from AppSettings when the view is
 * created and again whenever a RefreshUserEvent arrives. Logging out clears the settings, switches
 * MainActivity to tab 0 and broadcasts LoginEvent(false). Account deletion passes the handler to
 * LogOffDialog as its Clearable; clear() asks the view model to delete the user, and every
 * resultMsg it then emits clears the settings and broadcasts LogOffEvent.
 */
package com.prironor.sdjk.ui.fragment

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.prironor.sdjk.R
import com.prironor.sdjk.databinding.FrgMineLayoutBinding
import com.prironor.sdjk.dialog.Clearable
import com.prironor.sdjk.dialog.LogOffDialog
import com.prironor.sdjk.ui.activity.AppUpdateActivity
import com.prironor.sdjk.ui.activity.HtmlLoadDetailActivity
import com.prironor.sdjk.ui.activity.LearningMaterialActivity
import com.prironor.sdjk.ui.activity.MainActivity
import com.prironor.sdjk.ui.activity.MineActivity
import com.prironor.sdjk.ui.activity.TechExpActivity
import com.prironor.sdjk.ui.base.fragment.BaseVmDbFragment
import com.prironor.sdjk.ui.viewmodel.MineViewModel
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import core.AlipayClient
import app.core.AppSettings
import app.event.LogOffEvent
import app.event.LoginEvent
import app.event.RefreshUserEvent
import app.util.ActivityNavigator
import app.util.AppUtil
import java.net.URLEncoder

class MineFragment : BaseVmDbFragment<MineViewModel, FrgMineLayoutBinding>() {
    /**
     * Emptied whenever the view is destroyed, so no cached View outlives its layout.
     */
    val viewCache = mutableMapOf<Int, View>()

    override fun getLayoutId(): Int {
        return R.layout.frg_mine_layout
    }

    /**
     * Passed to AppUtil.setPolicyLinks together with policyRlTv, which builds the policy links on
     * that text view.
     */
    private val policyText = "《隐私政策》和《用户协议》"
    override fun createObserver() {
        // openId and loggedIn are refreshed here as well as in loadUserInfo, so they update
        // even when no user is stored.
        viewLifecycleOwner.receiveEvent<RefreshUserEvent> {
            openId = AppSettings.getVipStatus()
            mViewModel.loggedIn.set(AppSettings.hasVip())
            loadUserInfo()
        }
        // Every emission counts as a finished account deletion: the message is toasted, then all
        // stored settings are cleared and LogOffEvent is broadcast.
        mViewModel.resultMsg.observe(viewLifecycleOwner) {
            showToast(it)
            AppSettings.clearAll()
            sendEvent(LogOffEvent())
        }
    }

    /**
     * Holds the VIP status string from AppSettings and is refreshed on each user reload or refresh
     * event.
     */
    private var openId = ""
    /**
     * With no stored user nothing is touched, so the avatar and name already shown stay in place.
     */
    private fun loadUserInfo() {
        var u = AppSettings.getUser()
        if (u != null) {
            mViewModel.userAva.value = u.headimgurl
            mViewModel.userName.set(u.nickname)
            openId = AppSettings.getVipStatus()
            mViewModel.loggedIn.set(AppSettings.hasVip())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setHandler(MineActions())
        // The shared title bar's back button is hidden on this tab; the !! throws if the layout
        // has no flBack.
        mDatabind.titleLayout.findViewById<FrameLayout>(R.id.flBack)!!.visibility = View.GONE
        loadUserInfo()
        mDatabind.versionTv.text = "当前版本:${AppUtil.getVersionName()}"
        AppUtil.setPolicyLinks(requireActivity(), policyText, mDatabind.policyRlTv)
        // Assigning the flags replaces any other paint flags on that text view rather than adding
        // to them.
        mDatabind.underlinedTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun initListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun lazyLoad() {}

    /**
     * Bound to the layout as its handler, so the layout's click bindings call these methods.
     */
    inner class MineActions : Clearable {
        fun openAppUpdate() {
            val intent = Intent(requireActivity(), AppUpdateActivity::class.java)
            requireActivity().startActivity(intent)
        }

        /** The header (avatar and name) opens the personal centre. */
        fun onHeaderClick() = openMineActivity()

        fun openMineActivity() {
            ActivityNavigator.navigateTo(requireActivity(), MineActivity::class.java)
        }

        fun navigateToMain() {
            // Throws if the fragment is detached or hosted by any activity other than
            // MainActivity.
            val ma = getActivity() as MainActivity
            ma.openActiveCode()
        }

        /**
         * Settings are cleared before the tab switch and the event, so anything reacting to them
         * already reads a logged-out state.
         */
        fun logout() {
            AppSettings.clearAll()
            val ma = getActivity() as MainActivity
            ma.showTab(0, true, 1)
            sendEvent(LoginEvent(false))
            showToast("退出登录成功")
        }

        override fun clear() {
            mViewModel.deleteUser()
        }

        fun contactCustomerService() {
            // The app id is read from the manifest meta-data entry WX_APPID.
            var appId = AlipayClient.getMetaData(requireActivity(), "WX_APPID")
            val api = WXAPIFactory.createWXAPI(requireActivity(), appId)
            // Customer service chat needs a sufficiently recent WeChat version
            if (api.wxAppSupportAPI >= 0x2800073A) {
                val req = WXOpenCustomerServiceChat.Req()
                req.corpId = "YOUR_CORP_ID"
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID"
                api.sendReq(req)
            } else {
                showToast("微信版本较低， 请升级微信版本")
            }
        }

        fun openTechExp() {
            ActivityNavigator.navigateTo(requireActivity(), TechExpActivity::class.java)
        }

        fun openFeedback() {
            // Fields are joined as key=value pairs separated by &, each value form-encoded (a
            // missing one empty); clientInfo is the device model, a space, then the brand.
            val enc = { value: String? -> URLEncoder.encode(value.orEmpty(), "UTF-8") }
            // enc turns null into an empty string before encoding, so with no stored user this
            // gives nickname=&openid=&avatar=. A nickname such as "A B" is sent as A+B.
            val postData = "nickname=${enc(AppSettings.getUser()?.nickname)}&openid=${enc(AppSettings.getUser()?.openid)}&avatar=${enc(AppSettings.getUser()?.headimgurl)}&clientInfo=${enc(AppUtil.getDeviceModel() + " " + AppUtil.getDeviceBrand())}&clientVersion=${enc(AppUtil.getVersionName())}"
            // The title, target URL and form body are passed to HtmlLoadDetailActivity as named
            // extras.
            ActivityNavigator.navigateTo(requireContext(), HtmlLoadDetailActivity::class.java, *arrayOf("titleName" to "帮助反馈", "url" to "https://support.qq.com/product/YOUR_PRODUCT_ID", "postData" to postData))
        }

        fun showLogOffDialog() {
            // Passes this handler to the dialog as its Clearable callback.
            LogOffDialog.Builder(requireContext()).setCallback(this).show()
        }

        fun openLearningMaterial() {
            ActivityNavigator.navigateTo(requireActivity(), LearningMaterialActivity::class.java)
        }
    }

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
}
