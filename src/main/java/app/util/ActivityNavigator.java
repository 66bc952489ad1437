/*
 * Static helpers for moving between activities: starting one with extras, finishing with a result,
 * and building shared-element transition options. There is also a counter shared across the
 * process. finishWithResult and finishActivity both play the scale_in/scale_out animation after
 * finish.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.prironor.sdjk.R;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityNavigator {
    public static final ActivityNavigator INSTANCE = new ActivityNavigator();

    public static int counter;

    public static final int getCounter() {
        return counter;
    }

    /**
     * The navigator argument only routes the call; setCounter is static, so the value lands in the
     * shared counter.
     */
    public static final void setCounterFrom(ActivityNavigator navigator, int i) {
        navigator.setCounter(i);
    }

    /**
     * 支持共享元素动画。
     * */
    public static final ActivityOptionsCompat makeSceneTransition(Fragment src, View view, String transitionName) {
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(transitionName, "transitionName");
        // requireActivity throws IllegalStateException when the fragment is not attached.
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(src.requireActivity(), view, transitionName);
        Intrinsics.checkNotNullExpressionValue(compat, "makeSceneTransitionAnima\u2026(), view, transitionName)");
        return compat;
    }

    /**
     * 结束当前Activity，并携带数据返回。
     * */
    public static final void finishWithResult(Activity src, Pair<String, ? extends Object>... params) {
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(params, "params");
        // The result is always RESULT_OK, with extras built by IntentHelper.putExtras from a copy
        // of the pairs.
        src.setResult(Activity.RESULT_OK, IntentHelper.putExtras(new Intent(), Arrays.copyOf(params, params.length)));
        src.finish();
        // overridePendingTransition must follow finish to apply to this exit.
        src.overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    public static final void setCounter(int i) {
        // Only Integer.MAX_VALUE can meet the bound, and it wraps to 1, so the counter never
        // stores the maximum.
        counter = i >= Integer.MAX_VALUE ? 1 : i;
    }

    /**
     * Starts target with the pairs as extras.
     */
    public static final void navigateTo(Context src, Class<?> target, Pair<String, ? extends Object>... params) {
        // Uses src as the Intent's context; unlike the finish methods, this sets no transition
        // override.
        src.startActivity(IntentHelper.putExtras(new Intent(src, target), params));
    }

    /**
     * Ends the activity with the same transition as finishWithResult.
     */
    public static final void finishActivity(Activity src) {
        src.finish();
        src.overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }
}
