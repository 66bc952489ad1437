/*
 * Shows a fixed layout with a status bar styled through ImmersionBar, and caches view lookups by
 * id. The activity sets up no views or listeners of its own. The status-bar callback reaches the
 * activity through the base class's weak reference instead of holding it directly.
 */
package com.prironor.sdjk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;

import com.gyf.immersionbar.ImmersionBar;
import com.prironor.sdjk.ui.base.activity.BaseVMActivity;
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TestActivity extends BaseVMActivity<BaseViewModel> {
    /**
     * Keyed by view id, filled lazily by findViewCached and kept for the life of this instance.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

    /**
     * Exposes the base class's weak reference so the anonymous status-bar callback can reach this
     * activity.
     */
    public static final WeakReference activityRef(TestActivity activity) {
        return activity.getActivityWR();
    }

    @Override
    public void initImmersionBar() {
        setStatusBarConfig(true, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Object activity = activityRef(TestActivity.this).get();
                // Throws NullPointerException if the weak reference has already been cleared,
                // rather than passing null to ImmersionBar.
                Intrinsics.checkNotNull(activity);
                ImmersionBar.with((Activity) activity)
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(true)
                        .statusBarColor(com.prironor.sdjk.R.color.black)
                        .init();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558452);
    }

    @Override
    public int getLayoutId() {
        return 2131558452;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    // Looks a view up once and keeps it in the cache for later calls
    @Override
    public View findViewCached(@IdRes int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        // Only hits are stored, so an id with no view is looked up again on every call.
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }
}
