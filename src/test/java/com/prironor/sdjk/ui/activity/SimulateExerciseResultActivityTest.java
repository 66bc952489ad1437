/*
 * Tests the mock-exam result screen. The first test opens it for a signed-in user with score,
 * time, ids and start/end time extras. It then reads back the newest ExamResultModel through the
 * DAO session and checks the score, user, formatted duration, subject and start time. The second
 * test taps 重新练习 and feeds the started intent into TrainExerciseActivity. It then checks that the
 * multiple-choice page there accepts a tapped option.
 */
package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.model.bean.WechatBean;
import com.prironor.sdjk.ui.fragment.QuestionMultiFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.AppSettings;
import app.util.AppUtil;
import backend.BackendStandIn;
import model.ExamResultModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimulateExerciseResultActivityTest {

    @Test
    public void aFinishedMockExamSavesItsResult() throws Exception {
        BackendStandIn.start(0);
        // The student id and name saved with the result come from this user, which is parsed from
        // JSON into a WechatBean and stored in AppSettings.
        AppSettings.setUser(new Gson().fromJson("{\"unionid\":\"u-1\",\"nickname\":\"学员\"}", WechatBean.class));
        SDApplication.appViewModelInstance.getSubjectType().setValue("1");
        SDApplication.appViewModelInstance.getCarType().setValue("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimulateExerciseResultActivity.class)
                .putExtra("score", 92).putExtra("time", 600).putExtra("ids", "3,5,8")
                .putExtra("startTime", "2026-12-16 10:00:00").putExtra("endTime", "2026-12-16 10:10:00");
        // The result is saved during setup, so the DAO can be queried right away with no further
        // action on the activity.
        Robolectric.buildActivity(SimulateExerciseResultActivity.class, intent).setup();

        List<ExamResultModel> saved = SDApplication.Companion.getInstance().getMDaoSession().getExamResultModelDao().loadAll();
        // Rows from earlier saves may already exist, so the last row loaded is the one checked.
        ExamResultModel result = saved.get(saved.size() - 1);
        // The score is stored as text: the int extra 92 is read back as "92".
        assertEquals("92", result.getScore());
        assertEquals("u-1", result.getStuId());
        assertEquals("学员", result.getStuName());
        // The spend time is stored as AppUtil.formatDuration of the time extra (600 seconds here),
        // not as the raw number.
        assertEquals(AppUtil.formatDuration(600), result.getSpendTime());
        assertEquals("1", result.getSubject());
        assertEquals("2026-12-16 10:00:00", result.getExamStartTime());
    }

    /** 重新练习 opens the exam's own questions; a multiple-choice one takes an answer as in practice. */
    @Test
    public void aRetrainTakesAnswersToAMultipleChoiceQuestion() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimulateExerciseResultActivity.class)
                .putExtra("score", 0).putExtra("time", 60).putExtra("ids", "5");
        SimulateExerciseResultActivity result = Robolectric.buildActivity(SimulateExerciseResultActivity.class, intent).setup().get();
        ArrayList<View> retrain = new ArrayList<>();
        // The retrain button is found by its visible text, because the test holds no binding
        // reference to it.
        result.getWindow().getDecorView().findViewsWithText(retrain, "重新练习", View.FIND_VIEWS_WITH_TEXT);
        retrain.get(0).performClick();
        Intent started = shadowOf(result).getNextStartedActivity();
        // The intent the result screen started is used as-is, so practice opens exactly as the
        // retrain asked, with question 5.
        TrainExerciseActivity activity = Robolectric.buildActivity(TrainExerciseActivity.class, started).setup().get();
        // Idling the main looper attaches the question fragments before they are searched.
        shadowOf(Looper.getMainLooper()).idle();

        // The last QuestionMultiFragment in the manager's list is kept. If there were none, page
        // would stay null and the next line would throw.
        QuestionMultiFragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuestionMultiFragment) page = (QuestionMultiFragment) fragment;
        }
        RecyclerView options = page.requireView().findViewById(R.id.option_list);
        // Clicking the first option row must add position 0 to the adapter's selection and leave
        // the s10_m_4 view enabled.
        options.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getOptionAdapter().selectedPositions.contains(0));
        assertTrue(page.requireView().findViewById(R.id.s10_m_4).isEnabled());
    }
}
