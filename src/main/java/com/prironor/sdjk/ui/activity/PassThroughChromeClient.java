/*
 * A chrome client whose progress and title overrides only call the base class, so it behaves
 * exactly like AgentWeb's own WebChromeClient; HtmlExamPageActivity hands it to AgentWeb.
 */
package com.prironor.sdjk.ui.activity;

import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public final class PassThroughChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
