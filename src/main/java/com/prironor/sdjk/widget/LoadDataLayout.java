package com.prironor.sdjk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds a content view and shows over it the state of its loading: 10 loading, 11 content,
 * 12 empty, 13 failed. A tap on the failed state (and on the empty state when asked) runs the
 * reload action and goes back to loading.
 */
public class LoadDataLayout extends FrameLayout {
    public static final int LOADING = 10;
    public static final int SUCCESS = 11;
    public static final int EMPTY = 12;
    public static final int ERROR = 13;

    private final TextView stateView;
    private int status = LOADING;
    private boolean reloadOnEmpty;
    private Function0<Unit> reload;

    public LoadDataLayout(Context context) {
        this(context, null);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setOnClickListener(v -> {
            if (reload != null && (status == ERROR || (reloadOnEmpty && status == EMPTY))) {
                setStatus(LOADING);
                reload.invoke();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setStatus(status);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) child.setVisibility(status == SUCCESS ? VISIBLE : INVISIBLE);
        }
        stateView.setVisibility(status == SUCCESS ? GONE : VISIBLE);
        stateView.setText(status == LOADING ? "加载中…" : status == EMPTY ? "暂无数据" : "加载失败，点击重试");
    }

    /** The action a tap on the failed state runs; reloadOnEmpty lets a tap on the empty state run it too. */
    public void onReload(boolean reloadOnEmpty, Function0<Unit> reload) {
        this.reloadOnEmpty = reloadOnEmpty;
        this.reload = reload;
    }
}
