// Stand-in for JsBridge's com.github.lzyzsd.jsbridge.BridgeWebViewClient: when a page has loaded it
// puts the WebViewJavascriptBridge object into it (callHandler goes to the BridgeWebView's registered
// handlers) and fires WebViewJavascriptBridgeReady; it claims the bridge's own yy:// URLs.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private static final String SCHEME = "yy://";
    /**
     * Page-side init and registerHandler are empty, so pages cannot offer handlers to native code.
     */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},uid=0;"
            + "window.WebViewJavascriptBridge={"
            + "init:function(handler){},"
            + "registerHandler:function(name,handler){},"
            + "callHandler:function(name,data,callback){"
            + "var id='';if(callback){id='cb_'+(++uid)+'_'+Date.now();callbacks[id]=callback;}"
            + "var text=data==null?'':(typeof data==='string'?data:JSON.stringify(data));"
            + "window.__jsBridgeNative.call(name,text,id);},"
            + "_handleResponse:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return url != null && url.startsWith(SCHEME);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webView.evaluateJavascript(BRIDGE_JS, null);
    }
}
