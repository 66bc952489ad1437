// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): builds a WebView (or takes the given one) into
// a parent view with a progress indicator over it, applies the settings, chains the middleware and
// page clients, shows an error layout when the main frame fails, and loads, goes back and follows
// the activity's life cycle. Only the members the app calls.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity mActivity;
    private final WebView mWebView;
    private final BaseIndicatorView mIndicator;
    private final int mErrorLayout;
    private final int mReloadId;
    private final boolean mInterceptUnknownUrl;
    private View mErrorView;
    private final IUrlLoader mUrlLoader;
    private final WebLifeCycle mWebLifeCycle;

    public static CommonBuilder with(Activity activity) {
        return new CommonBuilder(activity);
    }

    private AgentWeb(CommonBuilder b) {
        mActivity = b.activity;
        mWebView = b.webView != null ? b.webView : new WebView(b.activity);
        mIndicator = b.indicator;
        mErrorLayout = b.errorLayout;
        mReloadId = b.reloadId;
        mInterceptUnknownUrl = b.interceptUnknownUrl;

        FrameLayout frame = new FrameLayout(mActivity);
        frame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (mIndicator != null) {
            frame.addView(mIndicator, mIndicator.offerLayoutParams());
            mIndicator.hide();
        }
        if (b.parent != null) {
            b.parent.addView(frame, b.layoutParams != null ? b.layoutParams : new ViewGroup.LayoutParams(-1, -1));
        }

        IAgentWebSettings settings = b.settings;
        if (settings != null) {
            if (settings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) settings).bindAgentWeb(this);
            }
            settings.toSetting(mWebView);
            if (settings instanceof WebListenerManager) {
                ((WebListenerManager) settings).setDownloader(mWebView, null);
            }
        }

        // Chrome chain: middlewares in the order given, then the page's client behind the indicator.
        WebChromeClient tailChrome = new IndicatorChromeClient();
        tailChrome.setDelegate(b.chromeClient);
        WebChromeClient headChrome = tailChrome;
        for (int i = b.chromeMiddlewares.size() - 1; i >= 0; i--) {
            WebChromeClient m = b.chromeMiddlewares.get(i);
            m.setDelegate(headChrome);
            headChrome = m;
        }
        mWebView.setWebChromeClient(headChrome);

        WebViewClient tailClient = new DefaultWebClient();
        tailClient.setDelegate(b.webViewClient);
        WebViewClient headClient = tailClient;
        for (int i = b.clientMiddlewares.size() - 1; i >= 0; i--) {
            WebViewClient m = b.clientMiddlewares.get(i);
            m.setDelegate(headClient);
            headClient = m;
        }
        mWebView.setWebViewClient(headClient);

        mUrlLoader = new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                mWebView.loadUrl(url);
            }

            @Override
            public void postUrl(String url, byte[] params) {
                mWebView.postUrl(url, params);
            }
        };
        mWebLifeCycle = new WebLifeCycle() {
            @Override
            public void onResume() {
                mWebView.onResume();
                mWebView.resumeTimers();
            }

            @Override
            public void onPause() {
                mWebView.onPause();
                mWebView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                if (parent != null) parent.removeView(mWebView);
                mWebView.destroy();
            }
        };
    }

    public IUrlLoader getUrlLoader() {
        return mUrlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    /**
     * Always null here, so a DefaultDownloadImpl built from it refuses no download; AgentWeb
     * returns the interceptor given to its builder.
     */
    public PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /** Consumes the back key while the WebView has history to go back to. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    private void showErrorView() {
        // Without an error layout set, no error view appears at all, while AgentWeb falls back to
        // its built-in error page.
        if (mErrorLayout == -1 || mErrorLayout == 0) return;
        if (mErrorView == null) {
            FrameLayout frame = (FrameLayout) mWebView.getParent();
            if (frame == null) return;
            mErrorView = LayoutInflater.from(mActivity).inflate(mErrorLayout, frame, false);
            View reload = mReloadId != -1 ? mErrorView.findViewById(mReloadId) : mErrorView;
            if (reload != null) reload.setOnClickListener(v -> mWebView.reload());
            frame.addView(mErrorView);
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    private final class IndicatorChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mIndicator != null) {
                if (newProgress >= 100) {
                    mIndicator.setProgress(100);
                    mIndicator.hide();
                } else {
                    mIndicator.show();
                    mIndicator.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private final class DefaultWebClient extends WebViewClient {
        private boolean intercepted(String url) {
            // Non-web schemes such as tel: or intent: are blocked when interception is on and
            // otherwise left to the WebView; none is opened in another app, as AgentWeb's own
            // default client does.
            if (!mInterceptUnknownUrl || url == null) return false;
            return !(url.startsWith("http://") || url.startsWith("https://")
                    || url.startsWith("about:") || url.startsWith("javascript:") || url.startsWith("data:"));
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url) || intercepted(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request) || intercepted(request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mErrorView != null) mErrorView.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) showErrorView();
            super.onReceivedError(view, request, error);
        }
    }

    public static final class CommonBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private BaseIndicatorView indicator;
        private android.webkit.WebChromeClient chromeClient;
        private android.webkit.WebViewClient webViewClient;
        private int errorLayout = -1;
        private int reloadId = -1;
        private IAgentWebSettings settings;
        private WebView webView;
        private boolean interceptUnknownUrl;
        private final List<MiddlewareWebChromeBase> chromeMiddlewares = new ArrayList<>();
        private final List<MiddlewareWebClientBase> clientMiddlewares = new ArrayList<>();

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public CommonBuilder setCustomIndicator(BaseIndicatorView indicator) {
            this.indicator = indicator;
            return this;
        }

        public CommonBuilder setWebChromeClient(android.webkit.WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int errorLayout, int reloadId) {
            this.errorLayout = errorLayout;
            this.reloadId = reloadId;
            return this;
        }

        /**
         * The security type is ignored, so no strict check of JavaScript interfaces happens.
         */
        public CommonBuilder setSecurityType(SecurityType securityType) {
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            chromeMiddlewares.add(middleware);
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            clientMiddlewares.add(middleware);
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
