/*
 * Robolectric tests of TrainExerciseActivity, the practice screen. The start helper opens it with
 * a space-prefixed list of ids, type "5" and index 0, then idles the main looper so the question
 * fragments exist. page finds the first fragment of a class, rowsOf reads the collect/error rows
 * of one question, and bank edits the copied question bank before a test opens the activity. The
 * tests cover option display, single- and multiple-choice grading, wrong-question and collect
 * rows, and the answer sheet. They also cover the technique-test hand-in, order modes, night theme
 * and font size, the mock-exam timeout, and the explanation-audio dialog.
 */
package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.greendao.CollectOrErrorQuestionModelDao;
import com.prironor.sdjk.ui.adapter.OptionAdapter;
import com.prironor.sdjk.ui.fragment.QuestionFragment;
import com.prironor.sdjk.ui.fragment.QuestionMultiFragment;
import com.prironor.sdjk.ui.fragment.TimeLeftFragment;

import app.player.MusicPlayer;
import app.player.PlaybackStatus;
import backend.BackendStandIn;

import java.time.Duration;
import java.util.List;

import model.CollectOrErrorQuestionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The practice screen opened as the wrong/collected screen opens it, with question ids. Question 3 is single choice ("30公里每小时" of four speeds), 5 multiple choice
 * ("交叉路口-窄桥-隧道" of four places).
 */
@RunWith(RobolectricTestRunner.class)
public class TrainExerciseActivityTest {

    private TrainExerciseActivity start(String ids) {
        // The ids get a leading space, as the wrong/collected screen sends them, so the activity
        // must read them despite it.
        Intent intent = new Intent().putExtra("ids", " " + ids).putExtra("type", "5").putExtra("index", 0);
        ActivityController<TrainExerciseActivity> controller =
                Robolectric.buildActivity(TrainExerciseActivity.class, intent).setup();
        // Idling runs the posted work that attaches the question fragments; without it page(...)
        // could find none and fail.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Changes the question bank the app copied at its start, as another edition of it could read. */
    private static void bank(String sql) {
        // Executes raw SQL on the bank's database. Tests call it before start so that the activity
        // reads the edited row.
        SDApplication.Companion.getInstance().getQuestionBankDaoSession().getDatabase().execSQL(sql);
    }

    /**
     * Returns the first fragment in the manager's list that is an instance of the class. If none
     * matches, it throws an AssertionError naming the class.
     */
    private static <T extends Fragment> T page(TrainExerciseActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Lists the collect/error rows whose QuestionId equals the given id. Tests use the list's size
     * and flags to see whether a row was written, changed or deleted.
     */
    private static List<CollectOrErrorQuestionModel> rowsOf(TrainExerciseActivity activity, String questionId) {
        return activity.getCollectDao().queryBuilder()
                .where(CollectOrErrorQuestionModelDao.Properties.QuestionId.eq(questionId)).list();
    }

    @Test
    public void firstQuestionShowsItsOptions() {
        TrainExerciseActivity activity = start("3,4");
        QuestionFragment page = page(activity, QuestionFragment.class);
        RecyclerView options = page.requireView().findViewById(R.id.questions_list);
        // Question 3 has four speed options, so the option list holds four rows.
        assertEquals(4, options.getAdapter().getItemCount());
    }

    @Test
    public void multipleChoiceComparesTheSortedSelection() {
        TrainExerciseActivity activity = start("5");
        QuestionMultiFragment page = page(activity, QuestionMultiFragment.class);
        // Tapped in the order 3rd, 1st, 2nd: sorted it is the stored answer.
        page.getOptionAdapter().selectedPositions.add(2);
        page.getOptionAdapter().selectedPositions.add(0);
        page.getOptionAdapter().selectedPositions.add(1);
        // submitAnswer is called on a new OptionActions instance, bypassing the submit button; a
        // right answer raises the right count to 1 and leaves the wrong count at 0.
        page.new OptionActions().submitAnswer();
        assertEquals(1, activity.getRightCount());
        assertEquals(0, activity.getWrongCount());
    }

    @Test
    public void untimedWrongMultipleChoiceIsRecordedAsWrongQuestion() {
        TrainExerciseActivity activity = start("5");
        QuestionMultiFragment page = page(activity, QuestionMultiFragment.class);
        // Positions 0 and 3 are not the stored answer, so this submission is graded wrong.
        page.getOptionAdapter().selectedPositions.add(0);
        page.getOptionAdapter().selectedPositions.add(3);
        page.new OptionActions().submitAnswer();
        assertEquals(1, activity.getWrongCount());
        // In untimed practice, the wrong answer is also written as a collect/error row with
        // questionIsError "1".
        assertEquals("1", rowsOf(activity, "5").get(0).getQuestionIsError());
    }

    @Test
    public void wrongAnswerWritesTheWrongQuestionRow() {
        TrainExerciseActivity activity = start("3");
        QuestionFragment page = page(activity, QuestionFragment.class);
        OptionAdapter adapter = page.getOptionAdapter();
        RecyclerView options = page.requireView().findViewById(R.id.questions_list);
        // Idling lays out the option rows, so that getChildAt(1) returns a view.
        shadowOf(Looper.getMainLooper()).idle();
        // Option 2 is "40公里每小时"; the answer is the first.
        adapter.getOnItemClickListener().onItemClick(adapter, options.getChildAt(1), 1);
        // One wrong tap writes exactly one row, with error "1" and collect "0", and it marks the
        // question's isRight as "0".
        List<CollectOrErrorQuestionModel> rows = rowsOf(activity, "3");
        assertEquals(1, rows.size());
        assertEquals("1", rows.get(0).getQuestionIsError());
        assertEquals("0", rows.get(0).getQuestionIsCollect());
        assertEquals("0", activity.getQuestion(0).isRight());
        // A second idle applies the answer line and explanation panel updates that the click
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        // The answer line and the explanation panel show.
        assertEquals(android.view.View.VISIBLE, page.mDatabind.explainDetail.getRoot().getVisibility());
        assertEquals("答案:  30公里每小时", page.mDatabind.answerText.getText().toString());
    }

    @Test
    public void answerSheetCountsRightAndWrong() {
        TrainExerciseActivity activity = start("1,2");
        // Question 0 is marked done and right by hand instead of being answered, so the sheet
        // should count one right and none wrong.
        activity.getQuestion(0).setDone("1");
        activity.getQuestion(0).setRight("1");
        activity.showAnswerSheet();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("1", ((android.widget.TextView) dialog.findViewById(2131362297)).getText().toString());
        assertEquals("0", ((android.widget.TextView) dialog.findViewById(2131362299)).getText().toString());
    }

    @Test
    public void theTechniqueTestIsHandedInForItsCounts() {
        // testType "4", given instead of type, opens the technique test, whose submit button reads
        // 交卷.
        Intent intent = new Intent().putExtra("ids", " 1,2").putExtra("testType", "4").putExtra("index", 0);
        TrainExerciseActivity activity = Robolectric.buildActivity(TrainExerciseActivity.class, intent).setup().get();
        // Question 0 is done and right, and question 1 is done and wrong.
        activity.getQuestion(0).setDone("1");
        activity.getQuestion(0).setRight("1");
        activity.getQuestion(1).setDone("1");
        activity.getQuestion(1).setRight("0");
        assertEquals("交卷", activity.mDatabind.submitBtn.getText().toString());
        activity.mDatabind.submitBtn.performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainSingleTestResultActivity.class.getName(), result.getComponent().getClassName());
        // With two done questions and one of them right, the result screen receives passNumber 2,
        // rightNumber 1 and totalNumber 2, and the ids without their leading space.
        assertEquals(2, result.getIntExtra("passNumber", -1));
        assertEquals(1, result.getIntExtra("rightNumber", -1));
        assertEquals(2, result.getIntExtra("totalNumber", -1));
        assertEquals("1,2", result.getStringExtra("ids"));
    }

    @Test
    public void collectStoresAndRemovesTheRow() {
        TrainExerciseActivity activity = start("3");
        QuestionFragment page = page(activity, QuestionFragment.class);
        // The first toggle writes a row with questionIsCollect "1"; the second toggle deletes it,
        // leaving no row for question 3.
        page.new ClickHandler().toggleCollect();
        assertEquals("1", rowsOf(activity, "3").get(0).getQuestionIsCollect());
        page.new ClickHandler().toggleCollect();
        assertEquals(0, rowsOf(activity, "3").size());
    }

    @Test
    public void randomModeKeepsTheQuestionsAndOrderModeRestoresThem() {
        TrainExerciseActivity activity = start("3,4,5,1,2");
        // setOrderMode(2), the random order, must keep all five questions. setOrderMode(1) must
        // then restore the given order, so the first id is 3 again.
        activity.setOrderMode(2);
        assertEquals(5, activity.getQuestionCount());
        activity.setOrderMode(1);
        assertNotNull(activity.getQuestion(0));
        assertEquals("3", activity.getQuestion(0).getId());
    }

    @Test
    public void nightThemeAndFontSizeChangeThePage() {
        TrainExerciseActivity activity = start("3");
        TextView title = page(activity, QuestionFragment.class).mDatabind.titleText;
        int dayColor = title.getCurrentTextColor();
        float size = title.getTextSize();
        // Night mode must change the title's text colour. Raising the text size level by two must
        // make the title's text larger.
        activity.applyNightMode(true);
        activity.applyTextSizeLevel(activity.getTextSizeLevel() + 2);
        assertNotEquals(dayColor, title.getCurrentTextColor());
        assertTrue(title.getTextSize() > size);
    }

    @Test
    public void theMockExamEndsIntoItsScoreScreenWhenTheTimeRunsOut() throws Exception {
        BackendStandIn.start(0);
        // Type "7" with subject "1" and no ids opens the mock exam, whose countdown is a
        // TimeLeftFragment.
        Intent intent = new Intent().putExtra("type", "7").putExtra("subject", "1").putExtra("name", "模拟考试");
        ActivityController<TrainExerciseActivity> controller = Robolectric.buildActivity(TrainExerciseActivity.class, intent).setup();
        TimeLeftFragment timer = page(controller.get(), TimeLeftFragment.class);
        // The 45 minutes, but for its last second.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        timer.setLeftTime(1);
        controller.resume();
        Intent result = null;
        // Polls up to 400 times, 25 ms apart (about 10 seconds of real time), idling the looper
        // each round until the activity has started its result screen.
        for (int i = 0; i < 400 && result == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(controller.get()).getNextStartedActivity();
        }
        assertEquals(SimulateExerciseResultActivity.class.getName(), result.getComponent().getClassName());
        // time is 2700 seconds, the full 45 minutes (45 × 60), even though only about one second
        // ran; no question was answered, so score is 0.
        assertEquals(2700, result.getIntExtra("time", 0));
        assertEquals(0, result.getIntExtra("score", -1));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theSkillDialogPlaysTheExplanationAudioThroughTheAppsPlayer() {
        // DeviceMedia is installed before the activity opens, so the app's MusicPlayer can play in
        // this test.
        host.DeviceMedia.install();
        TrainExerciseActivity activity = start("4");
        page(activity, QuestionFragment.class).mDatabind.skillButton.performClick();
        // 300 ms of looper time lets the skill dialog show and playback start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The player's current track must be the question's own explain_mp3 path, and its state
        // must be PLAYING.
        assertEquals(activity.getQuestion(0).getExplain_mp3(), MusicPlayer.getInstance().getTrackInfo().getValue().getPath());
        assertEquals(PlaybackStatus.State.PLAYING, MusicPlayer.getInstance().getPlaybackStatus().getValue());
    }

    @Test
    public void theSkillDialogOfAQuestionWithoutExplanationAudioOpensAlone() {
        // Clearing explain_mp3 for question 4 before start makes the activity load a question with
        // no audio.
        bank("UPDATE question_info SET explain_mp3 = NULL WHERE id = 4");
        TrainExerciseActivity activity = start("4");
        page(activity, QuestionFragment.class).mDatabind.skillButton.performClick();
        // What no one catches on the main thread ends the app.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        Throwable[] crash = new Throwable[1];
        // An exception thrown while idling is captured in crash instead of reaching the old
        // handler, which the finally block restores; the test then asserts none was caught.
        main.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        assertNull(crash[0]);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void showAnswerOnAQuestionWhoseOptionsHaveNoSeparatorShowsTheAnswer() {
        // The options column now holds one value with no separator; showing the answer must still
        // give that single option.
        bank("UPDATE question_info SET opts = '30公里每小时' WHERE id = 3");
        TrainExerciseActivity activity = start("3");
        QuestionFragment page = page(activity, QuestionFragment.class);
        page.mDatabind.showAnswerButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("答案:  30公里每小时", page.mDatabind.answerText.getText().toString());
    }
}
