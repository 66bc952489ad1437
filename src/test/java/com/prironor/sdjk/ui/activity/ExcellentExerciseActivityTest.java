/*
 * Robolectric tests for ExcellentExerciseActivity opened for subject_1, car type cart and type 4.
 * The first test checks the rows, toolbar title and header, then taps the first row and reads the
 * extras of the TrainExerciseActivity intent. The second checks that each row keeps its number
 * after it scrolls out of view and is bound again. Both get the RecyclerView and its titles
 * through helpers on ClassifyExerciseActivityTest. The question bank is closed after every test.
 */
package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.sdjk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.database.QuestionDatabase;

@RunWith(RobolectricTestRunner.class)
public class ExcellentExerciseActivityTest {

    /**
     * Runs after every test, whether it passed or failed, and closes the bank through a
     * QuestionDatabase built on the test application.
     */
    @After
    public void closeBank() {
        new QuestionDatabase(RuntimeEnvironment.getApplication()).closeDatabase();
    }

    @Test
    public void listsTheSelectedColumnsInterleavedAndOpensPracticeOnATap() throws InterruptedException {
        // These three extras set both the toolbar title checked below (科目一/精选考题) and the values
        // forwarded when a row is tapped.
        Intent intent = new Intent().putExtra("subject", "subject_1").putExtra("carType", "cart").putExtra("type", "4");
        ExcellentExerciseActivity activity = Robolectric.buildActivity(ExcellentExerciseActivity.class, intent).setup().get();
        RecyclerView list = ClassifyExerciseActivityTest.listOf(activity);
        // The expected order mixes rows from more than one column instead of grouping each column
        // together.
        assertEquals(List.of("必考题一", "选考题一", "必考题二", "易错题", "必考题三"), ClassifyExerciseActivityTest.titles(list));
        assertEquals("科目一/精选考题", ((TextView) activity.findViewById(R.id.tv_toolbar)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.excellentHeader).getVisibility());

        // Position 0 is 必考题一, so the condition built for practice carries that title after its
        // trainType.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainExerciseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("trainType = k1_2,title=必考题一", started.getStringExtra("condition"));
        assertEquals("4", started.getStringExtra("type"));
        assertEquals("201", started.getStringExtra("column_id"));
        // The carType extra "cart" comes back under a different key, model.
        assertEquals("cart", started.getStringExtra("model"));
    }

    @Test
    public void rowNumbersStayWhenTheListIsScrolledAwayAndBack() throws InterruptedException {
        Intent intent = new Intent().putExtra("subject", "subject_1").putExtra("carType", "cart").putExtra("type", "4");
        RecyclerView list = ClassifyExerciseActivityTest.listOf(Robolectric.buildActivity(ExcellentExerciseActivity.class, intent).setup().get());
        // Worked example: position 3 (易错题) shows 2, the same number as position 2 (必考题二), so the
        // numbers do not follow the adapter position.
        assertEquals(List.of("1", "1", "2", "2", "3"), numbers(list));

        // a short screen: the rows scroll out of sight and back, and are bound again
        list.layout(0, 0, 1080, 60);
        list.scrollBy(0, 1000);
        list.scrollBy(0, -1000);
        // Laying the list out tall again gives all five positions a bound holder; numbers() needs
        // one at every position.
        list.layout(0, 0, 1080, 4000);
        assertEquals(List.of("1", "1", "2", "2", "3"), numbers(list));
    }

    /**
     * Reads tvNumber from the holder at each adapter position in turn. A position with no bound
     * holder makes findViewHolderForAdapterPosition return null, and the chained call then throws,
     * so callers lay the list out tall enough first.
     */
    static List<String> numbers(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvNumber)).getText().toString());
        }
        return out;
    }
}
