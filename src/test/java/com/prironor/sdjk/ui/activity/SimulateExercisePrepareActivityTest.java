/*
 * Tests the mock-exam preparation screen. Subject and car type are set on the shared view model,
 * and a condition string is passed as the "condition" extra. The screen must show the bank's
 * question count split by kind. Its start button must launch TrainExerciseActivity with type "7"
 * and the same condition.
 */
package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prironor.sdjk.application.SDApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimulateExercisePrepareActivityTest {

    @Test
    public void theBankRuleIsShownAndStartLeadsIntoTheExam() {
        // Both values must be on the shared view model before the activity is built, and they
        // match the subject and cart in the condition string.
        SDApplication.appViewModelInstance.getSubjectType().setValue("4");
        SDApplication.appViewModelInstance.getCarType().setValue("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimulateExercisePrepareActivity.class)
                .putExtra("condition", " subject = 4 and cart = 1");
        SimulateExercisePrepareActivity activity = Robolectric.buildActivity(SimulateExercisePrepareActivity.class, intent).setup().get();
        // The total of 50 is the sum of the three kinds shown: 20 true/false, 20 single choice and
        // 10 multiple choice.
        assertEquals("共 50 题（判断 20，单选 20，多选 10）", activity.getMDatabind().questionCountTv.getText().toString());

        activity.getMDatabind().startExamBt.performClick();
        Intent exam = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainExerciseActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("7", exam.getStringExtra("type"));
        // The condition reaches the exam unchanged, including its leading space.
        assertEquals(" subject = 4 and cart = 1", exam.getStringExtra("condition"));
    }
}
