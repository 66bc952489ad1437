/*
 * Checks that each subject entry on TechExpActivity starts TrainExerciseActivity for the technique
 * test. The subject 1 entry must send condition "1", testType "4" and subject "1". The subject 4
 * entry must send subject "4".
 */
package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prironor.sdjk.databinding.ActivityTechExpLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TechExpActivityTest {

    @Test
    public void eachEntryStartsTheTechniqueExamOfItsSubject() {
        TechExpActivity activity = Robolectric.buildActivity(TechExpActivity.class).setup().get();
        ActivityTechExpLayoutBinding binding = activity.getMDatabind();
        // Pending data-binding updates are applied before the entries are clicked.
        binding.executePendingBindings();

        binding.subject1Exam.performClick();
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainExerciseActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("1", first.getStringExtra("condition"));
        assertEquals("4", first.getStringExtra("testType"));
        assertEquals("1", first.getStringExtra("subject"));

        binding.subject4Exam.performClick();
        // Each getNextStartedActivity call takes one started intent, so this one is the second
        // start, made by the subject 4 entry.
        assertEquals("4", shadowOf(activity).getNextStartedActivity().getStringExtra("subject"));
    }
}
