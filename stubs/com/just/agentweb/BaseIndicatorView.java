// Stand-in for AgentWeb's com.just.agentweb.BaseIndicatorView: the page-load progress view AgentWeb
// lays over the top of its WebView and drives from the chrome client's progress.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseIndicatorView extends FrameLayout {
    public BaseIndicatorView(Context context) {
        super(context);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void reset() {
    }

    public void setProgress(int newProgress) {
    }

    public void show() {
    }

    public void hide() {
    }

    public abstract LayoutParams offerLayoutParams();
}
