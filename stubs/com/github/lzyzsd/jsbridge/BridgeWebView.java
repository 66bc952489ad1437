// Stand-in for JsBridge's com.github.lzyzsd.jsbridge.BridgeWebView over android.webkit.WebView: the
// page's WebViewJavascriptBridge.callHandler(name, data, callback) reaches the handler registered
// under that name (on the main thread) through a JavaScript interface, and the handler's answer goes
// back to the page's callback. The bridge object is put into each page by BridgeWebViewClient.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String INTERFACE_NAME = "__jsBridgeNative";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), INTERFACE_NAME);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Runs a page's call: the named handler, then its answer to the page's callback, if any. */
    void dispatch(String handlerName, String data, String callbackId) {
        BridgeHandler handler = messageHandlers.get(handlerName);
        if (handler == null) return;
        handler.handler(data, answer -> {
            if (callbackId == null || callbackId.isEmpty()) return;
            evaluateJavascript("WebViewJavascriptBridge._handleResponse("
                    + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer == null ? "" : answer) + ");", null);
        });
    }

    private final class NativeSide {
        @JavascriptInterface
        public void call(String handlerName, String data, String callbackId) {
            mainHandler.post(() -> dispatch(handlerName, data, callbackId));
        }
    }
}
