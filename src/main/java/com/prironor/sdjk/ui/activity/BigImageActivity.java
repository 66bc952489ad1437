/*
 * Shows one image from the "url" intent extra in a zoomable PhotoView, opened through a
 * shared-element transition. The image is loaded only after the enter transition ends. URLs
 * containing ".gif" load as animated GIFs 500 ms later, posted through the handler, and onDestroy
 * clears that handler. The back button plays the transition in reverse with finishAfterTransition.
 */
package com.prironor.sdjk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Transition;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.prironor.sdjk.R;
import com.prironor.sdjk.ui.base.activity.BaseVMActivity;
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BigImageActivity extends BaseVMActivity<BaseViewModel> {
    /**
     * Posts the delayed GIF load; it is bound to the thread that constructs the activity.
     */
    public final Handler handler = new Handler();

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public BigImageActivity() {
    }

    public final Handler getHandler() {
        return handler;
    }

    @Override
    public View findViewCached(int resId) {
        Map<Integer, View> cache = this.viewCache;
        View cached = cache.get(resId);
        if (cached == null) {
            View view = findViewById(resId);
            if (view != null) {
                cached = view;
                cache.put(resId, cached);
            } else {
                cached = null;
            }
        }
        return cached;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarConfig(true, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The status bar gets dark icons and fits system windows.
                ImmersionBar.with(BigImageActivity.this).statusBarDarkFont(true, 0.2F).statusBarColor(2131099744).fitsSystemWindows(true).init();
                return Unit.INSTANCE;
            }
        });
        Transition sharedEnterTransition = getWindow().getSharedElementEnterTransition();
        // Loading starts only from onTransitionEnd, so without an enter transition that ends no
        // image is loaded.
        sharedEnterTransition.addListener(new Transition.TransitionListener() {
            public void onTransitionStart(Transition transition) {
            }

            /**
             * 过渡动画完毕
             */
            public void onTransitionEnd(Transition transition) {
                String url = getIntent().getStringExtra("url");
                if (url != null) {
                    // The check matches anywhere in the string, so "pic.gif?s=1" also takes the
                    // GIF path.
                    if (url.contains(".gif")) {
                        getHandler().postDelayed(() -> {
                            Glide.with(BigImageActivity.this).asGif().load(getIntent().getStringExtra("url")).into((PhotoView) findViewCached(R.id.ivImage));
                        }, 500);
                    } else {
                        Glide.with(BigImageActivity.this)
                                .load(getIntent().getStringExtra("url"))
                                .into((PhotoView) findViewCached(R.id.ivImage));
                    }
                }
            }

            public void onTransitionCancel(Transition transition) {
            }

            public void onTransitionPause(Transition transition) {
            }

            public void onTransitionResume(Transition transition) {
            }
        });
        ((FrameLayout) findViewCached(R.id.flBack)).setOnClickListener(v -> finishAfterTransition());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, so a queued GIF load cannot run after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image;
    }
}
