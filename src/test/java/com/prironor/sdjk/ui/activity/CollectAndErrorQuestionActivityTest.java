/*
 * Tests CollectAndErrorQuestionActivity's wrong-question list against the local backend and the
 * local question table. It covers four cases: merging local and cloud wrong questions, clearing
 * after a confirm dialog, refusing to back up an empty list, and restoring from the cloud. Where
 * the cloud is needed, a test signs in a fresh user and seeds the cloud over HTTP with a bearer
 * token. Each test empties the table, inserts its own rows and sets subject "1" before starting
 * the activity. Results arrive later than the calls that cause them, so tests poll the looper
 * until a toast, a count or the id list changes.
 */
package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.greendao.CollectOrErrorQuestionModelDao;
import com.prironor.sdjk.model.bean.UploadQuestionBean;

import java.util.Arrays;
import java.util.TreeSet;

import app.core.AppSettings;
import backend.BackendStandIn;
import backend.TestUsers;
import model.CollectOrErrorQuestionModel;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectAndErrorQuestionActivityTest {

    @Test
    public void mergeJoinsTheLocalAndTheCloudWrongQuestions() throws Exception {
        // Each test that needs the backend calls start and uses the returned base URL for its
        // direct requests.
        String baseUrl = BackendStandIn.start(0);
        OkHttpClient client = new OkHttpClient();
        String token = TestUsers.signIn(baseUrl);
        AppSettings.setToken(token);
        // the cloud holds 102 and 103 for subject 1
        client.newCall(new Request.Builder().url(baseUrl + "api/question/wrong/bakWrongs").header("Authorization", "Bearer " + token)
                .post(RequestBody.create("{\"km\":1,\"wrongs\":[{\"id\":102,\"timestamp\":2},{\"id\":103,\"timestamp\":3}]}",
                        MediaType.get("application/json"))).build()).execute().close();
        // Subject "1" matches the km the cloud list was stored under.
        SDApplication.appViewModelInstance.getSubjectType().setValue("1");
        // the phone holds 101 and 102
        CollectOrErrorQuestionModelDao dao = SDApplication.Companion.getInstance().getMDaoSession().getCollectOrErrorQuestionModelDao();
        // Emptying the table first keeps rows from other tests out of the merge.
        dao.deleteAll();
        for (long id : new long[]{101, 102}) {
            // Rows inserted as wrong questions carry "0","1" as their fourth and fifth arguments;
            // the collected row in the restore test has those two swapped.
            dao.insert(new CollectOrErrorQuestionModel(null, "", String.valueOf(id), "0", "1", "1", "1", id, 0L, "u"));
        }

        CollectAndErrorQuestionActivity activity = Robolectric.buildActivity(CollectAndErrorQuestionActivity.class).setup().get();
        activity.setMode("1");
        UploadQuestionBean a = new UploadQuestionBean(), b = new UploadQuestionBean();
        a.setId(101); a.setTimestamp(101);
        b.setId(102); b.setTimestamp(102);
        activity.mViewModel.combineAllWrong("1", new UploadQuestionBean[]{a, b});
        // Idles and sleeps up to 200 times at 20 ms, about 4 s, until the id list has three
        // entries.
        for (int i = 0; i < 200 && activity.getErrorIds().split(",").length < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Comparing as sets ignores order: 101 is only local, 103 is only in the cloud, and 102,
        // held in both places, appears once.
        assertEquals(new TreeSet<>(Arrays.asList("101", "102", "103")), new TreeSet<>(Arrays.asList(activity.getErrorIds().split(","))));
        assertEquals("共 3 题", activity.mDatabind.tvErrorCount.getText().toString());
    }

    /**
     * Searches depth first for the first TextView whose text equals the given string, then climbs
     * to the nearest ancestor with a click listener, because the listener may sit on a parent. If
     * no ancestor has one, the climb stops at the top view and clicks it. Returns false when no
     * such TextView exists.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View item = view;
            while (!item.hasOnClickListeners() && item.getParent() instanceof View) item = (View) item.getParent();
            return item.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void clearingAsksFirstAndACancelClosesAndKeepsTheWrongQuestions() throws Exception {
        AppSettings.setToken(TestUsers.signIn(BackendStandIn.start(0)));
        SDApplication.appViewModelInstance.getSubjectType().setValue("1");
        CollectOrErrorQuestionModelDao dao = SDApplication.Companion.getInstance().getMDaoSession().getCollectOrErrorQuestionModelDao();
        dao.deleteAll();
        dao.insert(new CollectOrErrorQuestionModel(null, "", "101", "0", "1", "1", "1", 101L, 0L, "u"));
        CollectAndErrorQuestionActivity activity = Robolectric.buildActivity(CollectAndErrorQuestionActivity.class).setup().get();

        // ActionClick is an inner class, so it is created on this activity; confirmClearError
        // opens a confirm dialog and does not clear anything right away.
        activity.new ActionClick().confirmClearError();
        android.app.Dialog asked = ShadowDialog.getLatestDialog();
        asked.findViewById(2131363599).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(asked.isShowing());
        // After the cancel, the row must still be marked as a wrong question.
        assertEquals("1", dao.loadAll().get(0).getQuestionIsError());

        activity.new ActionClick().confirmClearError();
        ShadowDialog.getLatestDialog().findViewById(2131363600).performClick();
        // Waits for the completion toast before reading the table, because the clear finishes
        // after the click returns.
        for (int i = 0; i < 200 && !"清空错题完成".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("0", dao.loadAll().get(0).getQuestionIsError());
    }

    @Test
    public void backingUpAnEmptyListIsRefused() throws Exception {
        // With the table empty, choosing backup in the sync menu must show the
        // no-local-wrong-questions toast at once, with no wait.
        SDApplication.Companion.getInstance().getMDaoSession().getCollectOrErrorQuestionModelDao().deleteAll();
        SDApplication.appViewModelInstance.getSubjectType().setValue("1");
        CollectAndErrorQuestionActivity activity = Robolectric.buildActivity(CollectAndErrorQuestionActivity.class).setup().get();
        activity.new ActionClick().showErrorSyncMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "备份本机错误题到云端"));
        assertEquals("本地无错题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreBringsTheCloudsWrongQuestionsBack() throws Exception {
        String baseUrl = BackendStandIn.start(0);
        String token = TestUsers.signIn(baseUrl);
        AppSettings.setToken(token);
        new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "api/question/wrong/bakWrongs").header("Authorization", "Bearer " + token)
                .post(RequestBody.create("{\"km\":1,\"wrongs\":[{\"id\":3,\"timestamp\":2},{\"id\":4,\"timestamp\":3}]}",
                        MediaType.get("application/json"))).build()).execute().close();
        SDApplication.appViewModelInstance.getSubjectType().setValue("1");
        CollectOrErrorQuestionModelDao dao = SDApplication.Companion.getInstance().getMDaoSession().getCollectOrErrorQuestionModelDao();
        dao.deleteAll();
        // the phone holds one collected question, 7
        dao.insert(new CollectOrErrorQuestionModel(null, "", "7", "1", "0", "1", "1", 0L, 7L, "u"));
        CollectAndErrorQuestionActivity activity = Robolectric.buildActivity(CollectAndErrorQuestionActivity.class).setup().get();
        // With only a collected row present, the wrong-question count starts at 0.
        assertEquals("共 0 题", activity.mDatabind.tvErrorCount.getText().toString());

        activity.new ActionClick().showErrorSyncMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "恢复云端错误题到手机"));
        // Polls until the count shows the two restored questions, 3 and 4.
        for (int i = 0; i < 200 && !"共 2 题".contentEquals(activity.mDatabind.tvErrorCount.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("共 2 题", activity.mDatabind.tvErrorCount.getText().toString());

        // the collected question is still there to practise
        activity.new ActionClick().practiceCollect();
        android.content.Intent practice = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainExerciseActivity.class.getName(), practice.getComponent().getClassName());
        // The ids extra is built with a leading space before the id, and the test pins that exact
        // format.
        assertEquals(" 7", practice.getStringExtra("ids"));
    }
}
