/*
 * AgentWeb chrome middleware that passes each received title to its base class unchanged.
 */
package com.prironor.sdjk.ui.activity;

import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;

public final class TitleMiddlewareChrome extends MiddlewareWebChromeBase {

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
