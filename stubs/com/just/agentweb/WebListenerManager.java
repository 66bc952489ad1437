// Stand-in for AgentWeb's com.just.agentweb.WebListenerManager: sets the WebView's download listener.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

public interface WebListenerManager {
    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
