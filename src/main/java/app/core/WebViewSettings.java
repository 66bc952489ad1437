/*
 * Customizes AgentWeb's WebView settings. It keeps the Activity and the bound AgentWeb, routes
 * downloads through AgentWeb's default downloader, and loads pages zoomed out to the wide viewport
 * with the built-in zoom controls off.
 */
package app.core;

import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;

public class WebViewSettings extends AbsAgentWebSettings {

    public AgentWeb agentWeb;

    public Activity activity;


    public WebViewSettings(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void bindAgentWebSupport(AgentWeb agentWeb) {
        // Must run before setDownloader, which reads the permission interceptor from this
        // AgentWeb.
        this.agentWeb = agentWeb;
    }


    /**
     * 忽略传入的监听器，改用 AgentWeb 的默认下载实现
     *
     * @return WebListenerManager
     */
    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        return super.setDownloader(webView,
                DefaultDownloadImpl.create(activity,
                        webView,
                        agentWeb.getPermissionInterceptor()));
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // super runs first so that the three settings below override whatever the base class set.
        super.toSetting(webView);
        getWebSettings().setUseWideViewPort(true);
        getWebSettings().setLoadWithOverviewMode(true);
        getWebSettings().setBuiltInZoomControls(false);
        return this;
    }


}
