/*
 * Robolectric test of SecretBeforeExamActivity. With subject "1" set on the app-wide view model,
 * the activity lists that subject's free questions in the order asserted, shows their count, and
 * starts TrainExerciseActivity when a row is tapped. The question database is closed after each
 * test.
 */
package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.sdjk.application.SDApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.database.QuestionDatabase;

@RunWith(RobolectricTestRunner.class)
public class SecretBeforeExamActivityTest {

    @After
    public void closeBank() {
        new QuestionDatabase(RuntimeEnvironment.getApplication()).closeDatabase();
    }

    @Test
    public void listsTheFreeQuestionsOfTheSubjectAndOpensPracticeAtTheTappedOne() throws InterruptedException {
        // The activity takes its subject from the shared application view model, not from intent
        // extras, so the subject must be set before the activity is built.
        SDApplication.Companion.getAppViewModelInstance().setSubjectType("1");
        SecretBeforeExamActivity activity = Robolectric.buildActivity(SecretBeforeExamActivity.class).setup().get();
        RecyclerView list = ClassifyExerciseActivityTest.listOf(activity);
        // free sort: question 4 has none (first), then 1, then 3
        assertEquals(List.of("图中这个标志是什么含义？",
                "驾驶机动车在道路上行驶，应当按照规定的速度安全行驶。",
                "在没有限速标志的城市道路上，同方向只有一条机动车道时，最高速度是多少？"),
                ClassifyExerciseActivityTest.titles(list));
        // Data binding applies its changes later; executing the pending bindings here puts the
        // bound count into countText before it is read.
        activity.getMDatabind().executePendingBindings();
        assertEquals("共 3 题", activity.getMDatabind().countText.getText().toString());

        // Tapping position 2 (question 3) must send the ids in list order, "4,1,3", with index 2;
        // this screen always sends type "7" to practice.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainExerciseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("4,1,3", started.getStringExtra("ids"));
        assertEquals(2, started.getIntExtra("index", -1));
        assertEquals("7", started.getStringExtra("type"));
        assertEquals("1", started.getStringExtra("subject"));
    }
}
