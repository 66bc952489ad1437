/*
 * Robolectric tests that start PlacesProjectActivity from subject, carType and type extras and
 * check which question category of the bundled bank its list shows. The open helper builds the
 * activity from those three extras and runs it through setup. Reading the list and its titles is
 * done with helpers from ClassifyExerciseActivityTest. The first test also taps a row and inspects
 * the intent that starts practice. After each test the question database is closed.
 */
package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.database.QuestionDatabase;

@RunWith(RobolectricTestRunner.class)
public class PlacesProjectActivityTest {

    /**
     * Runs after every test, so the question database each test opened through the activity is
     * closed before the next test starts.
     */
    @After
    public void closeBank() {
        new QuestionDatabase(RuntimeEnvironment.getApplication()).closeDatabase();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views are ready to read
     * when it is returned.
     */
    private static PlacesProjectActivity open(String subject, String carType, String type) {
        Intent intent = new Intent().putExtra("subject", subject).putExtra("carType", carType).putExtra("type", type);
        return Robolectric.buildActivity(PlacesProjectActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheCategoryQuestionsAndOpensPracticeAtTheTappedOne() throws InterruptedException {
        PlacesProjectActivity activity = open("subject_1", "cart", "1");
        RecyclerView list = ClassifyExerciseActivityTest.listOf(activity);
        // bank category 1 for cart, subject 1: questions 1, 9 and 10 (10 stands for its twin 3), by number
        assertEquals(List.of("驾驶机动车在道路上行驶，应当按照规定的速度安全行驶。",
                "小型汽车驾驶人发现右侧后视镜看不到后方车辆时，应当怎样做？",
                "在没有限速标志的城市道路上，同方向只有一条机动车道时，最高速度是多少？"),
                ClassifyExerciseActivityTest.titles(list));

        // Tapping position 1, the second title (question 9), must start practice with the whole
        // list as comma-joined ids "1,9,10" and the tapped position as index 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainExerciseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1,9,10", started.getStringExtra("ids"));
        assertEquals(1, started.getIntExtra("index", -1));
        assertEquals("1", started.getStringExtra("type"));
        // The extras are renamed on the way: carType "cart" arrives as "model", and subject
        // "subject_1" arrives as plain "1".
        assertEquals("cart", started.getStringExtra("model"));
        assertEquals("1", started.getStringExtra("subject"));
    }

    /**
     * With the same subject and car type, type "2" selects a different category, which holds a
     * single question.
     */
    @Test
    public void typeTwoIsTheSecondCategory() throws InterruptedException {
        PlacesProjectActivity activity = open("subject_1", "cart", "2");
        assertEquals(List.of("看到图中这个标志时，可以驶入该路段。"),
                ClassifyExerciseActivityTest.titles(ClassifyExerciseActivityTest.listOf(activity)));
    }

    /**
     * Subject "subject_4" with car type "mtc" reads a category of its own, again holding one
     * question.
     */
    @Test
    public void subjectFourReadsItsOwnCategory() throws InterruptedException {
        PlacesProjectActivity activity = open("subject_4", "mtc", "1");
        assertEquals(List.of("驾驶摩托车转弯时，应当提前减速。"),
                ClassifyExerciseActivityTest.titles(ClassifyExerciseActivityTest.listOf(activity)));
    }
}
