package com.prironor.sdjk.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.databinding.ActivitySimulateExercisePrepareLayoutBinding;
import com.prironor.sdjk.greendao.ExamRuleModelDao;
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity;
import com.prironor.sdjk.ui.viewmodel.SimulateExerciseModel;

import app.util.IntentHelper;
import app.util.UiUtil;
import dao.AppDaoSession;
import db.ExamRuleModel;
import kotlin.Pair;

/**
 * 模拟考试准备: shows the subject, the car type and the exam rule the question bank holds for
 * them (question counts), the time (45 minutes) and the pass mark, and starts the exam in
 * TrainExerciseActivity (type "7") with the "condition" extra it was given.
 */
public final class SimulateExercisePrepareActivity extends BaseVmDbActivity<SimulateExerciseModel, ActivitySimulateExercisePrepareLayoutBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_simulate_exercise_prepare_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getMDatabind().setViewModel(getMViewModel());
        setToolbarTitle("模拟考试");
        String subject = SDApplication.Companion.getAppViewModelInstance().getSubjectType().getValue();
        getMViewModel().getSubjectName().set(UiUtil.Companion.subjectName(""));
        getMDatabind().carTypeTv.setText(UiUtil.Companion.carTypeName(""));
        ExamRuleModel rule = examRule(UiUtil.Companion.carTypeKey(), subject);
        if (rule != null) {
            getMDatabind().questionCountTv.setText("共 " + rule.getTotalCount() + " 题（判断 " + rule.getJudgeCount()
                    + "，单选 " + rule.getChoiceCount() + "，多选 " + rule.getMultipleChoiceCount() + "）");
        }
        getMDatabind().examTimeTv.setText("45分钟");
        getMDatabind().passScoreTv.setText("满分100分，90分及格");
        getMDatabind().startExamBt.setOnClickListener(v -> {
            String condition = getIntent().getStringExtra("condition");
            startActivity(IntentHelper.withExtras(new Intent(this, TrainExerciseActivity.class),
                    new Pair<>("condition", condition == null ? "" : condition), new Pair<>("type", "7"),
                    new Pair<>("name", "模拟考试"), new Pair<>("subject", subject)));
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_out_left);
            finish();
        });
    }

    /** The rule of the question bank's t_app_exam_rule for this car type (cart/bus/truck/mtc) and subject, or null. */
    public static ExamRuleModel examRule(String carTypeKey, String subject) {
        AppDaoSession session = SDApplication.Companion.getInstance().getQuestionBankDaoSession();
        if (session == null) {
            return null;
        }
        return session.getExamRuleModelDao().queryBuilder()
                .where(ExamRuleModelDao.Properties.CarType.eq(carTypeKey), ExamRuleModelDao.Properties.Subject.eq(subject))
                .limit(1).unique();
    }
}
