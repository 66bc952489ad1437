/*
 * Checks the single-test result screen. It is built with score, time, pass, right and total
 * extras. Its data-bound fields must show the score with 分 and each count inside its label.
 */
package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.prironor.sdjk.databinding.ActivitySingletestLayoutBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrainSingleTestResultActivityTest {

    @Test
    public void aFinishedSingleTestShowsItsCounts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainSingleTestResultActivity.class)
                .putExtra("score", 8).putExtra("time", 125).putExtra("passNumber", 7)
                .putExtra("rightNumber", 8).putExtra("totalNumber", 10).putExtra("ids", "1,2");
        TrainSingleTestResultActivity activity = Robolectric.buildActivity(TrainSingleTestResultActivity.class, intent).setup().get();
        // The cast to the generated Impl class gives access to fieldViews, the array of bound text
        // views read below.
        ActivitySingletestLayoutBindingImpl binding = (ActivitySingletestLayoutBindingImpl) activity.getMDatabind();
        // Pending bindings are executed so that the extras' values are in the text views before
        // they are read.
        binding.executePendingBindings();
        // The score extra 8 is shown as "8分"; fieldViews[1] is not checked, and indexes 2 to 4
        // hold the pass, right and total counts.
        assertEquals("8分", binding.fieldViews[0].getText().toString());
        assertEquals("通过 7 题", binding.fieldViews[2].getText().toString());
        assertEquals("答对 8 题", binding.fieldViews[3].getText().toString());
        assertEquals("共 10 题", binding.fieldViews[4].getText().toString());
    }
}
