/*
 * Runs the launch screen: fades in the logo and title, then either asks for privacy-policy consent
 * through PolicyCheckDialog or, when consent is already stored, requests two remote config values.
 * The consent dialog reports back through onProgress, which on agreement stores the "checked" flag
 * and makes the same config request. The "APP_AD" result reaches the configValue observer, which
 * either opens MainActivity directly or starts the ad SDK and loads a full-screen splash ad. The
 * splash listener shares splashAd and skipView with createSkipView and leaves for MainActivity
 * when the ad fails or closes.
 */
package com.prironor.sdjk.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import cn.admobiletop.adsuyi.ADSuyiSdk
import cn.admobiletop.adsuyi.ad.ADSuyiSplashAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo
import cn.admobiletop.adsuyi.ad.entity.ADSuyiAdSize
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiSplashAdListener
import cn.admobiletop.adsuyi.config.ADSuyiInitConfig

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.prironor.sdjk.R
import com.prironor.sdjk.application.SDApplication
import com.prironor.sdjk.dialog.BaseDialog
import com.prironor.sdjk.dialog.PolicyCheckDialog
import com.prironor.sdjk.dialog.ProgressCallback
import com.prironor.sdjk.ui.base.activity.BaseVMActivity
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel

import app.core.AppSettings
import app.util.ActivityNavigator
import app.util.ActivityStack
import app.util.LoginPrefs

import config.AdConfig

import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *desc   :欢迎页
 *
 */
class LauncherActivity : BaseVMActivity<BaseViewModel>(), ProgressCallback {

    /**
     * Lazy so the prefs are built only once the activity context exists; it holds the "checked"
     * consent flag that initView and onProgress read and write.
     */
    private val loginPrefs by lazy { LoginPrefs(this) }
    /**
     * Set only when the consent dialog is shown, so onProgress dismisses it with a safe call.
     */
    private var policyDialog: BaseDialog? =null
    /**
     * Cached font; stays null until the asset has loaded once.
     */
    private var typeface: Typeface? = null
    private var splashAd: ADSuyiSplashAd? = null
    /**
     * Created on the first ad receipt and reused, so every tick updates the same view.
     */
    private var skipView: TextView? = null

    /**
     * Builds the view only while skipView is null, so a repeated onAdReceive never adds a second
     * view to containerFl; it sits top-end with 8dp margins, at least 64dp wide and 24dp high.
     */
    private fun createSkipView() {
        if (null == skipView) {
            skipView = TextView(this)
            skipView!!.minWidth = resources.getDimensionPixelSize(R.dimen.dp_64)
            skipView!!.height = resources.getDimensionPixelSize(R.dimen.dp_24)
            skipView!!.setBackgroundResource(R.drawable.bg_splash_skip)
            skipView!!.gravity = Gravity.CENTER
            skipView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            skipView!!.setTextColor(ContextCompat.getColor(skipView!!.context, R.color.white))

            val skipParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            skipParams.gravity = Gravity.END
            skipParams.rightMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
            skipParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
            findViewById<FrameLayout>(R.id.containerFl)!!.addView(skipView, skipParams)
        }
    }
    override fun getLayoutId(): Int {
       return R.layout.activity_launcher
    }

    override fun createObserver() {
        // Only "1" leads toward ads, and only when isTv is false; any other value opens
        // MainActivity at once.
        mViewModel.configValue.observe(this, Observer {
            if (it=="1"){
                if (SDApplication.appViewModelInstance.isTv.value!!){
                    enterMainActivity()
                }else{
                    initAdSdk() // 初始化广告平台
                }

            }else{
                enterMainActivity()
            }
        })

        // Any value other than "1", including an empty one, stores "0".
        mViewModel.configValuePermission.observe(this, Observer {
            if (it=="1"){
                AppSettings.setPermission("1")
            }else{
                AppSettings.setPermission("0")
            }
        })

    }

    /**
     * Shared by the no-ad path and onAdFailed; finish runs 2000 ms later, so this activity stays
     * in the back stack for that time after MainActivity starts.
     */
    private fun enterMainActivity() {
        ActivityNavigator.navigateTo(this, MainActivity::class.java)
        overridePendingTransition(R.anim.activity_open, R.anim.activity_close)
        CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            finish()
        }
    }



    /**
     * On a RuntimeException from createFromAsset it returns DEFAULT without caching it, so the
     * next call tries the asset again.
     */
    private fun getCustomTypeface(): Typeface {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(SDApplication.application.assets, "fonts/PingFang-SC-Regular.ttf")
            } catch (e: java.lang.RuntimeException) {
                return Typeface.DEFAULT
            }
        }
        return typeface!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The `!!` in the configValue observer reads this value; with false written here, an
        // "APP_AD" of "1" leads to the ad SDK unless the value changes first.
        SDApplication.appViewModelInstance.isTv.value=false
        val textview = findViewById<TextView>(R.id.logoTitleTv)!!
        textview.typeface = getCustomTypeface()
        setStatusBarConfig(initSystemBarStyle=true){
            ImmersionBar.with(this@LauncherActivity)
                .statusBarColor(R.color.colorPrimary)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init()
        }
        YoYo.with(Techniques.FadeIn).duration(1000).playOn(findViewById(R.id.logoIv))
        YoYo.with(Techniques.FadeIn).duration(1000).playOn(findViewById(R.id.logoTitleTv))
        // Consent recorded in AppSettings is copied into the prefs so the check below skips the
        // dialog.
        if (AppSettings.isChecked()){
            loginPrefs.writeBoolean("checked",true)
        }

        if (!loginPrefs.readBoolean("checked",false)){
            // The dialog is 80% of the screen width and reports the user's choice to onProgress on
            // this activity.
            policyDialog=PolicyCheckDialog.Builder(this)
                .setGravity(Gravity.CENTER)
                .setWidth((QMUIDisplayHelper.getScreenWidth(activityWR.get())*0.8).toInt())
                .setAnimStyle(android.R.style.Animation_Toast)
                .setListener(this)
                .show()
        }else{
            fetchConfigs() // 动态广告
        }
    }

    /**
     * Results come back through the observers in createObserver. "APP_AD" decides whether ads
     * show, and "PERMISSION_OPEN" sets the permission flag.
     */
    private fun fetchConfigs() {
        mViewModel.getSystemConfiguration("APP_AD")
        mViewModel.getPermissionOpenConfiguration("PERMISSION_OPEN")
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * 1 means agreed: the flag is stored and configs are fetched; 2 finishes every activity; any
     * other value only dismisses the dialog.
     */
    override fun onProgress(progress: Int) {
        policyDialog?.dismiss()
        if (progress == 1) {
            loginPrefs.writeBoolean("checked", true);
            fetchConfigs() // 动态广告
        }else if (progress==2){
            ActivityStack.finishAll()
        }
    }

    /**
     * The SDK is set up only on the ad path, right before the load, and privacy agreement is
     * passed as true because this point is reached only after consent is stored.
     */
    private fun initAdSdk() {

        val config = ADSuyiInitConfig.Builder()
            .appId("YOUR_ADSUYI_APP_ID")
            .debug(true)
            .agreePrivacyStrategy(true)
            .isCanUseOaid(true)
            .isCanUseWifiState(true)
            .isCanUseLocation(true)
            .isCanUsePhoneState(true)
            .filterThirdQuestion(true)
            .build()
        ADSuyiSdk.getInstance().init(this, config)
        loadSplashAd()
    }

    private fun loadSplashAd() {
        //开屏的尺寸与屏幕当前的显示一致
        splashAd = ADSuyiSplashAd(this, findViewById(R.id.containerFl))
        // The ad size is the full screen in pixels, e.g. 1080 by 2340 on a 1080x2340 display.
        val adSize = ADSuyiAdSize(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)

        val params = ADSuyiExtraParams.Builder()
            .adSize(adSize)
            .build()
        splashAd!!.setLocalExtraParams(params)
        splashAd!!.setAllowActionButton(false)
        splashAd!!.setImmersive(false)

        splashAd!!.setListener(object : ADSuyiSplashAdListener {

            // The skip view is attached only once an ad has arrived.
            override fun onAdReceive(adSuyiAdInfo: ADSuyiAdInfo) {

                createSkipView()
                splashAd!!.setSkipView(skipView)

            }

            override fun onAdFailed(adSuyiError: ADSuyiError) {
                enterMainActivity()
            }

            override fun onAdExpose(adSuyiAdInfo: ADSuyiAdInfo) {}

            override fun onADTick(millisUntilFinished: Long) {
                skipView?.text = "跳过${millisUntilFinished}s"
            }

            override fun onAdClick(adSuyiAdInfo: ADSuyiAdInfo) {}

            // Unlike enterMainActivity, this path finishes the launcher at once.
            override fun onAdClose(adSuyiAdInfo: ADSuyiAdInfo) {

                ActivityNavigator.navigateTo(this@LauncherActivity, MainActivity::class.java)
                overridePendingTransition(R.anim.activity_open, R.anim.activity_close)
                this@LauncherActivity.finish()

            }

            override fun onAdSkip(adSuyiAdInfo: ADSuyiAdInfo) {}

            override fun onReward(info: ADSuyiAdInfo?) {}

        })
        // Results arrive only through the listener set above.
        splashAd!!.loadAd(AdConfig.adPosId)
    }
}
