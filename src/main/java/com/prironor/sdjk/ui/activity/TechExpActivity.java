/*
 * Menu screen for the skills experience area that starts practice exams. initView sets a
 * TechExpNavigator as the binding's click object, sets the toolbar title and makes the back button
 * finish the screen. Each navigator method starts TrainExerciseActivity with condition "1" and
 * test type "4", and only the subject extra differs: "1" or "4". findView caches the views it
 * finds by id, in a map that the constructor creates.
 */
package com.prironor.sdjk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.prironor.sdjk.R;
import com.prironor.sdjk.databinding.ActivityTechExpLayoutBinding;
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity;
import com.prironor.sdjk.ui.viewmodel.TechExpModel;

import app.ext.TextStyleHelper;
import app.util.ActivityNavigator;
import app.util.IntentHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class TechExpActivity extends BaseVmDbActivity<TechExpModel, ActivityTechExpLayoutBinding> {

    /**
     * Maps view ids to views found by findView, and is filled on first lookup.
     */
    public Map<Integer, View> viewCache;

    @Override
    public void initView(Bundle savedInstanceState) {
        getMDatabind().setClick(new TechExpNavigator());
        // The toolbar is found once through findView and searched again for its title and back
        // views.
        TextView tvToolbar = findView(R.id.MyTopBarLayout).findViewById(R.id.tv_toolbar);
        TextStyleHelper.setTitleText(tvToolbar, "技巧体验中心");
        FrameLayout returnBack =findView(R.id.MyTopBarLayout).findViewById(R.id.flBack);
        returnBack.setOnClickListener(view ->{
            // Back goes through ActivityNavigator instead of calling finish directly.
            ActivityNavigator.finishActivity(TechExpActivity.this);
        });


    }

    /**
     * Returns a cached view when there is one; otherwise it looks the view up and caches it only
     * when found.
     */
    public View findView(int id) {
        // 获取缓存中的 View
        View cachedView = viewCache.get(id);

        if (cachedView != null) {
            // 如果缓存中存在，直接返回
            return cachedView;
        } else {
            // 如果缓存中没有，查找 View 并缓存
            View view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
            return view;
        }
    }

    @Override
    public void createObserver() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tech_exp_layout;
    }

    public TechExpActivity() {
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Set as the binding's click object in initView. As an inner class it uses the activity's
     * getActivityWR.
     */
    public final class TechExpNavigator {

        public final void startSubject1Exam() {
            // Uses the activity from getActivityWR for the start call and the transition.
            Activity activity = getActivityWR().get();
            // The subject extra "1" is the only difference from startSubject4Exam.
            Pair[] pairs = new Pair[]{TuplesKt.to("condition","1"),TuplesKt.to("testType","4"),TuplesKt.to("subject","1")};
            activity.startActivity(IntentHelper.putExtras(new Intent(activity, TrainExerciseActivity.class), pairs));
            // Both methods use the anim_in and anim_out transition, unlike the slide used by the
            // result screens.
            activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        }


        public final void startSubject4Exam() {
            Activity activity = getActivityWR().get();
            // Same extras as startSubject1Exam apart from subject "4".
            Pair[] pairs = new Pair[]{TuplesKt.to("condition","1"),TuplesKt.to("testType","4"),TuplesKt.to("subject","4")};
            activity.startActivity(IntentHelper.putExtras(new Intent(activity, TrainExerciseActivity.class), pairs));
            activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        }

    }
}
