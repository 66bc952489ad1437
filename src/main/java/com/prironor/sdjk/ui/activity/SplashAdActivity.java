/*
 * Shows a full-screen splash ad at launch and then moves on to MainActivity. onCreate inflates the
 * layout and finds the container and skip views, then setupAds runs initAdSdk, which runs
 * setupSplashAd. On API 23 and above, setupSplashAd collects the location permissions not yet
 * granted, builds the splash ad and attaches its listener. It then either requests those
 * permissions, with the ad loaded in the permission callback, or loads the ad at once. A failed ad
 * starts MainActivity immediately, a closed ad does so after two seconds, and the back key is
 * ignored throughout.
 */
package com.prironor.sdjk.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.admobiletop.adsuyi.ADSuyiSdk;
import cn.admobiletop.adsuyi.ad.ADSuyiSplashAd;
import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiAdSize;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.admobiletop.adsuyi.config.ADSuyiInitConfig;

import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;

import config.AdConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动开屏广告
 * (禁止用户返回键返回页面)
 */
public class SplashAdActivity extends AppCompatActivity {

    /**
     * Both views are found in onCreate before setupAds runs, because setupSplashAd passes them to
     * the ad object.
     */
    public FrameLayout adContainer;
    public TextView skipView;

    /**
     * Created in setupSplashAd. requestAd depends on it, so it must exist before the ad is loaded.
     */
    public ADSuyiSplashAd splashAd;

    /**
     * Location permissions still to be requested. It is filled only in setupSplashAd, and a
     * non-empty list delays loading the ad until the permission result arrives.
     */
    public List<String> pendingPermissions = new ArrayList<>();
    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad_layout);

        adContainer = findViewById(R.id.ad_container);
        skipView = findViewById(R.id.skipTv);
        setupAds();
    }

    /**
     * 处理广告SDK初始化
     * */
    public final void setupAds() {
        // 第一步：初始化SDK
        initAdSdk();
    }


    // 初始化广告SDK
    public final void initAdSdk() {
        // The SDK is initialised with the application context before the splash ad object is
        // created in setupSplashAd.
        ADSuyiSdk.getInstance().init(
                SDApplication.application,
                new ADSuyiInitConfig.Builder()
                        // 媒体Id
                        .appId("YOUR_ADSUYI_APP_ID")
                        // 关闭Debug模式
                        .debug(false)
                        // 同意隐私策略
                        .agreePrivacyStrategy(true)

                        .isCanUseOaid(true)
                        .isCanUseWifiState(true)
                        .isCanUseLocation(true)
                        .isCanUsePhoneState(true)

                        .filterThirdQuestion(true)
                        .floatingAdBlockList(false, "cn.admobiletop.adsuyidemo.activity.ad.SplashAdActivity")
                        .build()
        );

        // 第二步：设置开屏广告布局
        setupSplashAd();
    }

    // 设置开屏广告布局
    public final void setupSplashAd() {
        // 6.0以上系统需要检查定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : locationPermissions) {
                // Each location permission that is not yet granted is queued, so two missing
                // permissions lead to one request for both.
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    pendingPermissions.add(permission);
                }
            }
        }

        // 1. 创建开屏对象
        splashAd = new ADSuyiSplashAd(this, adContainer);

        // 2. 设置广告尺寸
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // The ad area is the screen width by the screen height less 136 pixels; a 1080 by 2400
        // screen, for example, gives 1080 by 2264.
        int heightPixels = getResources().getDisplayMetrics().heightPixels;

        ADSuyiExtraParams adSuyiExtraParams = new ADSuyiExtraParams.Builder()
                .adSize(new ADSuyiAdSize(widthPixels, heightPixels - 136))
                .build();
        splashAd.setLocalExtraParams(adSuyiExtraParams);

        // 3. 关闭沉浸式展示
        splashAd.setImmersive(false);

        // 4. 设置参与加价的平台
        splashAd.setOnlySupportPlatform(null);

        // 5. 设置跳过控件
        splashAd.setSkipView(skipView);

        // 6. 设置Listener监听事件
        splashAd.setListener(new ADSuyiSplashAdListener() {

            @Override
            public void onADTick(final long millisUntilFinished) {
                // 倒计时回调，更新跳过控件的文字
                skipView.setText("跳过" + (millisUntilFinished) + "s");
            }

            @Override
            public void onAdReceive(ADSuyiAdInfo adInfo) {
                // 广告接收回调，显示跳过控件
                if (skipView != null) {
                    // Makes the skip control visible and fully opaque once an ad has arrived.
                    skipView.setVisibility(View.VISIBLE);
                    skipView.setAlpha(1.0F);
                }
            }

            @Override
            public void onAdExpose(ADSuyiAdInfo adSuyiAdInfo) {
                // 广告展示回调

            }

            @Override
            public void onAdFailed(ADSuyiError error) {
                // 广告接收失败或者播放失败
                if (error != null) {
                    error.toString();
                }
                // On any ad failure the app goes straight to the main screen, so the splash never
                // blocks startup.
                startMainActivity();
            }

            @Override
            public void onAdClick(ADSuyiAdInfo adSuyiAdInfo) {
                // 广告点击回调
            }

            @Override
            public void onAdSkip(ADSuyiAdInfo adSuyiAdInfo) {
                // 广告跳过回调

            }

            @Override
            public void onAdClose(ADSuyiAdInfo adSuyiAdInfo) {
                // 广告关闭回调，延时跳转到主页面
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startMainActivity();
                    }
                },2000L);

            }

            @Override
            public void onReward(ADSuyiAdInfo adSuyiAdInfo) {
                // 激励回调
            }

        });

        // 请求广告
        if (!pendingPermissions.isEmpty()) {
            String[] permissions = pendingPermissions.toArray(new String[0]);
            // 7722 is the request code that onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(this, permissions, 7722);
        } else {
            requestAd();
        }
    }

    /**
     * 跳转到主页面
     */
    public final void startMainActivity() {
        Intent intent = new Intent(SplashAdActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so back on the main screen does not
        // return here.
        finish();
    }

    /**
     * super is not called, so the back key does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {
        // 禁止用户返回键返回
    }

    // 请求广告
    public final void requestAd() {
        // Loads the splash ad for the placement id from AdConfig, and the listener above receives
        // the result.
        splashAd.loadAd(AdConfig.adPosId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The ad loads whatever the grant results are, so refusing location still shows an ad.
        if (7722 == requestCode) {
            requestAd();
        }
    }
}
