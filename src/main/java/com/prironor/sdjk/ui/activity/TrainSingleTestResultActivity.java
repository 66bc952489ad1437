/*
 * Shows the result of a single test. The score, counts and elapsed time arrive as intent extras
 * and are copied into the SingleTestModel's observable fields, which the data-bound layout
 * renders. The layout also receives an ExerciseNavigator. Its methods either close this screen or
 * open TrainExerciseActivity with the question ids this screen was started with. The back button
 * in the top bar finishes the activity.
 */
package com.prironor.sdjk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.prironor.sdjk.R;
import com.prironor.sdjk.databinding.ActivitySingletestLayoutBinding;
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity;
import com.prironor.sdjk.ui.viewmodel.SingleTestModel;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.AppUtil;
import app.util.IntentHelper;

import app.ext.TextStyleHelper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TrainSingleTestResultActivity extends BaseVmDbActivity<SingleTestModel, ActivitySingletestLayoutBinding> {
    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

    public static final WeakReference activityRef(TrainSingleTestResultActivity activity) {
        return activity.getActivityWR();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Gives the bound layout the view model whose fields are filled below, and the navigator
        // for its actions.
        this.getMDatabind().setViewModel(this.getMViewModel());
        this.getMDatabind().setNavigator(new ExerciseNavigator());
        FrameLayout backLayout = this.getMDatabind().MyTopBarLayout.findViewById(R.id.flBack);
        TextStyleHelper.setOnClickListener(backLayout, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                TrainSingleTestResultActivity.this.finish();
                return Unit.INSTANCE;
            }
        });
        TextView titleView = this.findCachedViewById(R.id.MyTopBarLayout).findViewById(R.id.tv_toolbar);
        TextStyleHelper.setTitleText(titleView, "考试成绩");
        // Each missing extra falls back to 0, so a launch without results shows zeros rather than
        // failing.
        int score = this.getIntent().getIntExtra("score", 0);
        int time = this.getIntent().getIntExtra("time", 0);
        int passNumber = this.getIntent().getIntExtra("passNumber", 0);
        int rightNumber = this.getIntent().getIntExtra("rightNumber", 0);
        int totalNumber = this.getIntent().getIntExtra("totalNumber", 0);
        this.getMViewModel().getWrongCount().set(rightNumber);
        this.getMViewModel().getCorrectCount().set(passNumber);
        this.getMViewModel().getCurrentIndex().set(score);
        this.getMViewModel().getTotalCount().set(totalNumber);
        // When formatDuration yields an empty string, the tip shows a fixed
        // zero-minutes-zero-seconds text instead of a blank.
        if (Intrinsics.areEqual(AppUtil.INSTANCE.formatDuration(time), "")) {
            this.getMViewModel().getTip().set("0分0秒");
        } else {
            this.getMViewModel().getTip().set(AppUtil.INSTANCE.formatDuration(time));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_singletest_layout;
    }

    @Override
    public void initListener() {
    }

    // Looks a view up once and keeps it in the cache for later calls
    public View findCachedViewById(@IdRes int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        // Misses are not cached, so a missing id is searched again on every call.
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

    /**
     * Actions for the bound layout; it reads this activity's intent and weak reference, so it
     * lives as an inner class.
     */
    public final class ExerciseNavigator {
        public final void startExercise() {
            Object ref = activityRef(TrainSingleTestResultActivity.this).get();
            // Fails with NullPointerException if the activity has already been collected.
            Intrinsics.checkNotNull(ref);
            Activity activity = (FragmentActivity) ref;
            String ids = TrainSingleTestResultActivity.this.getIntent().getStringExtra("ids");
            // The ids extra is required: without it checkNotNull throws before anything is
            // launched.
            Intrinsics.checkNotNull(ids);
            // Starts the exercise screen with type 8, an empty condition and name, and the same
            // ids, then plays a slide-in-from-right transition.
            activity.startActivity(IntentHelper.withExtras(new Intent(activity, TrainExerciseActivity.class), new Pair("condition", ""), new Pair("type", "8"), new Pair("name", ""), new Pair("ids", ids)));
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_out_left);
        }

        public final void close() {
            TrainSingleTestResultActivity.this.finish();
        }
    }
}
