/*
 * Shows a web page whose url arrives in the launching intent, inside an AgentWeb view that
 * initView builds with the chrome client, web client and middlewares defined here. The page is
 * loaded by POST when a postData extra is present, and by GET otherwise. A file input on the page
 * goes to openImageChooser, which keeps the WebView callback and opens a system image picker;
 * onActivityResult then hands the picked Uri back through onFileChooserResult. Permission requests
 * from the page are granted only for the loaded url's own origin, and pause, resume and key events
 * are passed on to AgentWeb.
 */
package com.prironor.sdjk.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.prironor.sdjk.R;
import com.prironor.sdjk.ui.base.activity.BaseVMActivity;
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel;
import com.prironor.sdjk.widget.coolindicator.CoolIndicatorLayout;

import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.WebViewSettings;

import kotlin.jvm.functions.Function1;

import app.ext.TextStyleHelper;

import kotlin.text.Charsets;

// 动态WEB h5
public final class HtmlLoadDetailActivity extends BaseVMActivity<BaseViewModel> {

    public HtmlLoadDetailActivity() {
        super();
    }

    public AgentWeb agentWeb;
    public String url = "";
    /**
     * Pending WebView file-chooser callback, set by openImageChooser and consumed and cleared by
     * onFileChooserResult.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    /**
     * Request code for the image picker; onActivityResult only forwards results that carry this
     * same code.
     */
    public int requestCode = 7;
    public MiddlewareWebChromeBase middlewareChrome;
    public MiddlewareWebClientBase middlewareClient;

    @NonNull
    public final MiddlewareWebChromeBase getMiddlewareWebChrome() {
        // Each call creates a fresh instance and overwrites the field; initView calls it once,
        // while building AgentWeb.
        this.middlewareChrome = new TitleMiddlewareChrome();

        return this.middlewareChrome;
    }

    @NonNull
    public final MiddlewareWebClientBase getMiddlewareWebClient() {
        this.middlewareClient = new MiddlewareClient();
        return this.middlewareClient;
    }

    public final void onFileChooserResult(Intent intent, int resultCode) {
        // With no pending callback there is nobody to answer, so the result is dropped.
        if (fileChooserCallback == null) return;

        // A cancelled pick, or one that returns no data, yields a null result here.
        var result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();

        if (result != null) {
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(new Uri[]{result});
            }
        } else {
            if (fileChooserCallback != null) {
                // An empty array still completes the pending request, so the page's file input is
                // answered even when nothing was chosen.
                fileChooserCallback.onReceiveValue(new Uri[0]);
            }
        }
        // Cleared so that a later result cannot be delivered to a callback that has already been
        // answered.
        fileChooserCallback = null;
    }

    public final void openImageChooser(ValueCallback<Uri[]> uploadMsg) {
        this.fileChooserCallback = uploadMsg;

        var contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // Always asks for images; the page's own accept types are not consulted.
        contentIntent.setType("image/*");

        var chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "图片选择");
        startActivityForResult(chooserIntent, requestCode);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_web_html_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextStyleHelper.setOnClickListener(findViewCached(R.id.MyTopBarLayout).findViewById(R.id.flBack),
                new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        if (agentWeb == null) {
                            return null;
                        }
                        // Close the page once the web view has no history left to go back to
                        if (!agentWeb.back()) {
                            finish();
                        }
                        return Unit.INSTANCE;
                    }
                });
        // String.valueOf turns a missing extra into the text "null", so url is never null from
        // here on.
        url = String.valueOf(getIntent().getStringExtra("url"));
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) findViewCached(R.id.container), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .setCustomIndicator(new CoolIndicatorLayout(this))
                .setWebChromeClient(chromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.error_layout, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new WebViewSettings(this))
                .useMiddlewareWebChrome(getMiddlewareWebChrome())
                .useMiddlewareWebClient(getMiddlewareWebClient())
                .interceptUnkownUrl()
                .createAgentWeb()
                .get();

        if (!TextUtils.isEmpty(getIntent().getStringExtra("postData"))) {
            // The postData text is sent as UTF-8 bytes in a POST body, and the return skips the
            // GET below.
            agentWeb.getUrlLoader().postUrl(url, getIntent().getStringExtra("postData").getBytes(Charsets.UTF_8)); // post
            return;
        }
        agentWeb.getUrlLoader().loadUrl(url); // get
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            onFileChooserResult(data, resultCode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees the key first; only keys it does not handle reach the default activity
        // handling.
        return agentWeb.handleKeyEvent(keyCode, event) ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Depends on agentWeb having been built in initView.
        this.agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        this.agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    public final WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            TextView tv = findViewCached(R.id.MyTopBarLayout).findViewById(R.id.tv_toolbar);
            // The toolbar shows the caller's titleName extra, not the title the page reports.
            TextStyleHelper.setTitleText(tv, getIntent().getStringExtra("titleName"));
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Grants every requested resource only when the requesting origin matches the loaded
            // page; any other origin is denied outright.
            if (isPageOrigin(request.getOrigin())) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            openImageChooser(uploadMsg);
            // Returning true tells WebView that this activity will answer uploadMsg itself.
            return true;
        }
    };

    /**
     * Compares scheme and host ignoring case, and port exactly; a null origin or an empty url
     * never matches. Uri.getPort gives -1 when no port is written, so an origin that names the
     * default port explicitly does not match a url that leaves it out.
     */
    private boolean isPageOrigin(Uri origin) {
        if (origin == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri page = Uri.parse(url);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(origin.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(origin.getHost())
                && page.getPort() == origin.getPort();
    }

    public final WebViewClient webViewClient = new PageWebViewClient();

    public Map<Integer, View> viewCache =
            new LinkedHashMap<Integer, View>();

    /**
     * Caches only views that were found, so a missing id is looked up again on every call.
     */
    @Override
    public View findViewCached(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Nothing to observe: this screen takes its data from the intent.
     */
    @Override
    public void createObserver() {

    }
}
