/*
 * Hosts a web page in AgentWeb inside containerFl, using a JsBridge web view so the page can close
 * the activity through a registered "backView" handler. initView must create mBridgeWebView before
 * createWebViewClient runs, because that client wraps the same web view in a BridgeWebViewClient.
 * It then forwards page-finished and URL-loading calls to that wrapper. The pause, resume, destroy
 * and key callbacks all pass through to the agentWeb built in initView, so each one depends on
 * initView having finished.
 */
package com.prironor.sdjk.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.prironor.sdjk.ui.base.activity.BaseVMActivity;
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel;
import com.prironor.sdjk.widget.coolindicator.CoolIndicatorLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HtmlExamPageActivity extends BaseVMActivity<BaseViewModel> {
    public AgentWeb agentWeb;
    public BridgeWebView mBridgeWebView;
    /**
     * From the "url" extra; a missing extra becomes the text "null", and that is what gets loaded.
     */
    public String url = "";
    public final WebChromeClient chromeClient = new PassThroughChromeClient();
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public int getLayoutId() {
        return 2131558435;
    }

    @Override
    public void onPreCreate() {
        // The callback passed is the shared no-op.
        setStatusBarConfig(true,EmptyAction.INSTANCE);
    }

    @Override
    public void createObserver() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must be created before createWebViewClient is called below; that client reads this field
        // in its initializer and would throw otherwise.
        this.mBridgeWebView = new BridgeWebView(this);
        this.url = String.valueOf(getIntent().getStringExtra("url"));
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent((FrameLayout) findViewCached(com.prironor.sdjk.R.id.containerFl), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .setCustomIndicator(new CoolIndicatorLayout(this))
                .setWebChromeClient(this.chromeClient)
                .setWebViewClient(createWebViewClient());

        BridgeWebView webView = this.mBridgeWebView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBridgeWebView");
            webView = null;
        }

        // Settings come from createAgentWebSettings, whose binding does nothing; go starts loading
        // url.
        this.agentWeb = builder
                .setWebView(webView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(createAgentWebSettings())
                .createAgentWeb()
                .ready()
                .go(this.url);

        BridgeWebView bridgeWebView = this.mBridgeWebView;
        if (bridgeWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBridgeWebView");
            bridgeWebView = null;
        }

        // A page call to backView closes the activity; its data is ignored and the callback is
        // never answered.
        bridgeWebView.registerHandler("backView", (data, callback) -> {
            HtmlExamPageActivity.this.finish();
        });
    }

    @Override
    public void onDestroy() {
        // Throws if initView never created agentWeb.
        super.onDestroy();
        // The web view's teardown runs after the activity's own destroy.
        AgentWeb agentWeb = this.agentWeb;
        Intrinsics.checkNotNull(agentWeb);
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event) {
        // Every key, Back included, goes to AgentWeb first; what it does not handle (Back with no
        // page history left) gets the activity's normal handling.
        AgentWeb agentWeb = this.agentWeb;
        Intrinsics.checkNotNull(agentWeb);
        return agentWeb.handleKeyEvent(keyCode,event) || super.onKeyDown(keyCode,event);
    }


    @Override
    public void onPause() {
        // The web view pauses before the activity's own pause; onResume below resumes it in the
        // same order, before super.
        AgentWeb agentWeb = this.agentWeb;
        Intrinsics.checkNotNull(agentWeb);
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }


    @Override
    public void onResume() {
        AgentWeb agentWeb = this.agentWeb;
        Intrinsics.checkNotNull(agentWeb);
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * The returned settings do nothing when bound to AgentWeb.
     */
    public final IAgentWebSettings<?> createAgentWebSettings() {
        return new EmptyAgentWebSettings();
    }

    /**
     * Builds the client AgentWeb uses; the instance initializer wraps mBridgeWebView, so this may
     * only be called after that field is set.
     */
    public final WebViewClient createWebViewClient() {
        return new WebViewClient() {
            {
                BridgeWebView webView = HtmlExamPageActivity.this.mBridgeWebView;
                if (webView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBridgeWebView");
                    webView = null;
                }

                this.bridgeHandler = new BridgeWebViewClient(webView);
            }

            public BridgeWebViewClient bridgeHandler;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Forwarded so the bridge does its page-finished work for every loaded page.
                this.bridgeHandler.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // On this older callback the bridge's answer is returned alone, with no fallback
                // to the base class.
                return this.bridgeHandler.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intrinsics.checkNotNullParameter(request, "request");
                // The bridge sees the URL first; only when it declines does the base class decide.
                return this.bridgeHandler.shouldOverrideUrlLoading(view, request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);
            }
        };
    }

    @Override
    public View findViewCached(int id) {
        Map map = this.viewCache;
        Object result = map.get(id);
        if (result == null) {
            View found = this.findViewById(id);
            result = found;
            if (found != null) {
                map.put(id, found);
            } else {
                result = null;
            }
        }

        return (View)result;
    }

}
