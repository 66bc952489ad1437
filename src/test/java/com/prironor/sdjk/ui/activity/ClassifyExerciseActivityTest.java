/*
 * Opens ClassifyExerciseActivity for a subject and car type, waits for its category list to fill,
 * and checks the row titles. The list is laid out first so that every row has a view holder.
 * Tapping a row must start TrainExerciseActivity with extras built from that row.
 */
package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
public class ClassifyExerciseActivityTest {

    /**
     * Closes the question database after each test, so no open handle carries over into the next
     * one.
     */
    @After
    public void closeBank() {
        new QuestionDatabase(RuntimeEnvironment.getApplication()).closeDatabase();
    }

    /**
     * Polls up to 300 times at 10 ms each, about 3 s, until the adapter has rows. It returns even
     * if none appear, and the assertions then fail. It then measures and lays the list out before
     * returning it.
     */
    static RecyclerView listOf(android.app.Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // the rows are read on an IO thread, then shown on the main thread
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A layout of 1080 by 4000 pixels gives the rows room to be bound;
        // findViewHolderForAdapterPosition returns null for an unbound row, and titles and the tap
        // below both need holders.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Reads each row's tvTitle in adapter order, assuming every position has a bound holder.
     */
    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvTitle)).getText().toString());
        }
        return out;
    }

    @Test
    public void listsTheCategoryColumnsAndOpensPracticeOnATap() throws InterruptedException {
        Intent intent = new Intent().putExtra("subject", "subject_1").putExtra("carType", "cart").putExtra("type", "3");
        ClassifyExerciseActivity activity = Robolectric.buildActivity(ClassifyExerciseActivity.class, intent).setup().get();
        RecyclerView list = listOf(activity);
        assertEquals(List.of("道路通行规定", "交通信号", "安全行车常识"), titles(list));

        // Position 1 is the second title, 交通信号, which the condition, name and column extras below
        // carry.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainExerciseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("trainType = k1_3,title=交通信号", started.getStringExtra("condition"));
        assertEquals("3", started.getStringExtra("type"));
        assertEquals("交通信号", started.getStringExtra("name"));
        assertEquals("101", started.getStringExtra("column_id"));
        assertEquals("cart", started.getStringExtra("model"));
    }

    @Test
    public void subjectFourListsItsOwnColumns() throws InterruptedException {
        Intent intent = new Intent().putExtra("subject", "subject_4").putExtra("carType", "bus").putExtra("type", "3");
        ClassifyExerciseActivity activity = Robolectric.buildActivity(ClassifyExerciseActivity.class, intent).setup().get();
        assertEquals(List.of("安全驾驶行为", "恶劣条件驾驶", "紧急情况处置"), titles(listOf(activity)));
    }
}
