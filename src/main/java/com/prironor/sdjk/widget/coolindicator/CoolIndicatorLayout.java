package com.prironor.sdjk.widget.coolindicator;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.just.agentweb.BaseIndicatorView;

/**
 * Thin page-load progress bar that AgentWeb lays over the top of the web page: shown while the
 * page loads, following its progress, and hidden when it has loaded.
 */
public class CoolIndicatorLayout extends BaseIndicatorView {
    private static final int HEIGHT_DP = 3;

    private final ProgressBar mCoolIndicator;

    public CoolIndicatorLayout(Context context) {
        super(context);
        mCoolIndicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mCoolIndicator.setMax(100);
        addView(mCoolIndicator, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void setProgress(int newProgress) {
        mCoolIndicator.setProgress(newProgress);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void reset() {
        mCoolIndicator.setProgress(0);
    }

    public int getProgress() {
        return mCoolIndicator.getProgress();
    }

    @Override
    public FrameLayout.LayoutParams offerLayoutParams() {
        int height = (int) (HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        return new FrameLayout.LayoutParams(-1, height, Gravity.TOP);
    }
}
