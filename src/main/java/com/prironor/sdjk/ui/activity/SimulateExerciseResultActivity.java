/*
 * Shows the result of a finished mock exam from the launching intent's extras, saves it as a local
 * record and uploads it, and lets the user retrain on the same questions. initView reads the
 * "score", "time", "ids", "startTime" and "endTime" extras and fills the view-model fields that
 * the layout binds to. Only when a user is signed in does it also build an ExamResultModel, insert
 * it through the app's DAO session and then call uploadResults. ResultNavigator is set as the
 * binding's click object and starts TrainExerciseActivity with the same "ids" extra.
 */
package com.prironor.sdjk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.databinding.ActivitySimulateResultLayoutBinding;
import com.prironor.sdjk.model.bean.WechatBean;
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity;
import com.prironor.sdjk.ui.viewmodel.SimulateExerciseModel;

import app.core.AppSettings;
import com.prironor.sdjk.greendao.ExamResultModelDao;
import dao.AppDaoSession;
import model.ExamResultModel;
import app.ext.TextStyleHelper;
import app.util.AppUtil;
import app.util.IntentHelper;
import app.util.UiUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

/**
 * 模拟考试成绩
 * */
public final class SimulateExerciseResultActivity extends BaseVmDbActivity<SimulateExerciseModel, ActivitySimulateResultLayoutBinding> {

    /**
     * 考试过的题目id
     * */
    public String examIds = "";
    /**
     * Maps view ids to views that findView has already found. It is created in the constructor, so
     * findView can run at any point after construction.
     */
    public Map<Integer, View> viewCache;
    @Override
    public void initView(Bundle savedInstanceState) {
        // The view model and click object are bound first, so that the fields set below are
        // reflected in the layout.
        getMDatabind().setViewModel(getMViewModel());
        getMDatabind().setClick(new ResultNavigator());
        FrameLayout flBack = getMDatabind().MyTopBarLayout.findViewById(R.id.flBack);
        TextStyleHelper.setOnClickListener(flBack, clicked ->
        {
            finish();
            return Unit.INSTANCE;
        });
        TextView tvToolbar = findView(R.id.MyTopBarLayout).findViewById(R.id.tv_toolbar);
        TextStyleHelper.setTitleText(tvToolbar, "考试成绩");
        WechatBean user = AppSettings.INSTANCE.getUser();
        // When the "score" or "time" extra is missing, the value defaults to 0.
        int score = getIntent().getIntExtra("score", 0);
        int time = getIntent().getIntExtra("time", 0);
        String ids = getIntent().getStringExtra("ids");
        examIds = ids;
        // The subject-name field holds the ids string as given, and that can be null when the
        // "ids" extra is absent.
        getMViewModel().getSubjectName().set(examIds);
        getMViewModel().getProgress().set(score);
        // When formatDuration yields an empty string, the field gets the fixed text "0分0秒" in its
        // place. Either way, the spend time saved below comes from this field.
        if(AppUtil.INSTANCE.formatDuration(time).equals("")){
            getMViewModel().getScore().set(0 + "分" + 0 + "秒");
        }else{
            getMViewModel().getScore().set(AppUtil.INSTANCE.formatDuration(time));
        }


        // With no signed-in user, nothing is stored or uploaded, and the page only shows the
        // score.
        if(user != null){
            ExamResultModel examResultModel = new ExamResultModel();
            // The car type is stored as the display name that carTypeName maps from the app-wide
            // car type value.
            examResultModel.setCarType(UiUtil.Companion.carTypeName(SDApplication.Companion.getAppViewModelInstance().getCarType().getValue()));
            examResultModel.setStuId(user.getUnionid());
            examResultModel.setScore(String.valueOf(score));
            examResultModel.setSubject(SDApplication.Companion.getAppViewModelInstance().getSubjectType().getValue());
            examResultModel.setStuName(user.getNickname());
            // Copies the text just put in the score field, so the record holds the formatted
            // duration or the zero fallback, not raw seconds.
            examResultModel.setSpendTime(getMViewModel().getScore().get());
            examResultModel.setExamStartTime(getIntent().getStringExtra("startTime"));
            examResultModel.setExamEndTime(getIntent().getStringExtra("endTime"));

            AppDaoSession daoSession = SDApplication.Companion.getInstance().getMDaoSession();
            // When either the session or the DAO is null, the local insert is skipped without
            // notice, and the upload below still runs.
            if(daoSession != null){
                ExamResultModelDao examSession = daoSession.getExamResultModelDao();
                if(examSession !=  null){
                    examSession.insert(examResultModel);
                }
            }

            // The upload sends the same score string, car type name and subject that were stored
            // in the local record.
            getMViewModel().uploadResults(String.valueOf(score),examResultModel.getCarType(),examResultModel.getSubject());

        }

    }

    /**
     * Returns a cached view when there is one. Otherwise it calls findViewById and caches only
     * non-null results, so an id that is missing from the layout is searched again on each call.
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
        return R.layout.activity_simulate_result_layout;
    }

    public SimulateExerciseResultActivity() {
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Set as the binding's click object in initView. It is an inner class, so it reaches the
     * activity's intent and finish directly.
     */
    public final class ResultNavigator {


        public final void closeActivity() {
            // Closes this screen and goes back to whatever started it.
            SimulateExerciseResultActivity.this.finish();
        }

        public final void startTrainExercise() {
            // 按考试的题目id开始训练
            Activity activity = getActivityWR().get();
            // Type "8" is passed together with the "ids" extra read again from this activity's
            // intent, rather than taken from examIds.
            Pair[] pairs = new Pair[]{TuplesKt.to("condition",""),TuplesKt.to("type","8"),TuplesKt.to("name",""),TuplesKt.to("ids", getIntent().getStringExtra("ids"))};
            activity.startActivity(IntentHelper.putExtras(new Intent(activity, TrainExerciseActivity.class), pairs));
            // Slides the new screen in from the right after it starts.
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_out_left);
        }
    }
}
