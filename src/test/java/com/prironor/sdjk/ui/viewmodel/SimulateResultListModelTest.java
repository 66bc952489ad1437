/*
 * Signs in a test user against a new BackendStandIn and posts subject-1 scores straight to the
 * score endpoint with OkHttp. It then drives SimulateResultListModel and reads its LiveData. The
 * paging tests load 40 results in pages of 20 and check that the second page is marked last, and
 * that a failed next-page request can be repeated. The score-info test checks the average,
 * forecast and best scores. Between calls the tests set the result LiveData back to null, so await
 * waits for the next value rather than returning the old one.
 */
package com.prironor.sdjk.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.model.bean.ScoreInfoBean;
import com.prironor.sdjk.model.bean.SimulateResultBean;
import com.prironor.sdjk.network.entity.PageListState;

import java.util.function.Supplier;

import app.core.AppSettings;
import backend.BackendStandIn;
import backend.TestUsers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mock-exam history against the backend stand-in, for a user signed in with a fresh code. */
@RunWith(RobolectricTestRunner.class)
public class SimulateResultListModelTest {
    private final OkHttpClient client = new OkHttpClient();
    private String baseUrl;
    private String token;

    @Before
    public void signIn() throws Exception {
        baseUrl = BackendStandIn.start(0);
        token = TestUsers.signIn(baseUrl);
        AppSettings.setToken(token);
        // The posted scores use kskm "1", the same subject type set here.
        SDApplication.appViewModelInstance.getSubjectType().setValue("1");
    }

    private void postScore(int score) throws Exception {
        // Posts one score as form fields with the signed-in token, then closes the response so its
        // connection is released.
        client.newCall(new Request.Builder().url(baseUrl + "api/score/info").header("Authorization", "Bearer " + token)
                .post(new FormBody.Builder().add("kskm", "1").add("score", String.valueOf(score)).add("type", "小车").build())
                .build()).execute().close();
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Polls up to 200 times, 20 ms apart (about four seconds), idling the main looper each
        // round so posted LiveData values arrive. Returns null if no value came.
        for (int i = 0; i < 200 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value.get();
    }

    @Test
    public void aTotalThatIsAMultipleOf20HasNoExtraPage() throws Exception {
        // With 40 results, page one holds 20 and reports total "40". Page two holds the other 20
        // and must be marked last, so no third, empty page is asked for.
        for (int i = 0; i < 40; i++) postScore(80);
        SimulateResultListModel model = new SimulateResultListModel();
        model.getScoreResultList(true);
        PageListState<SimulateResultBean> first = await(() -> model.getResultList().getValue());
        assertEquals("40", first.getTotal());
        assertFalse(first.isLastPage());
        // Clearing the value lets await tell the next page from the first.
        model.getResultList().setValue(null);
        model.getScoreResultList(false);
        PageListState<SimulateResultBean> second = await(() -> model.getResultList().getValue());
        assertEquals(20, second.getListData().size());
        assertTrue(second.isLastPage());
    }

    @Test
    public void aNextPageThatFailsIsAskedForAgain() throws Exception {
        for (int i = 0; i < 40; i++) postScore(80);
        SimulateResultListModel model = new SimulateResultListModel();
        model.getScoreResultList(true);
        assertEquals("40", await(() -> model.getResultList().getValue()).getTotal());
        model.getResultList().setValue(null);
        // The network is down for the next page.
        System.setProperty("sdjk.baseUrl", "http://127.0.0.1:1/");
        model.getScoreResultList(false);
        assertNotNull(await(() -> model.getErrorMsg().getValue()));
        BackendStandIn.start(0);
        // The retry after the failure must fetch page two, not skip past it.
        model.getScoreResultList(false);
        PageListState<SimulateResultBean> second = await(() -> model.getResultList().getValue());
        assertEquals(20, second.getListData().size());
        assertTrue(second.isLastPage());
    }

    @Test
    public void historyShowsTheAverageForecastAndBestOfTheStandIn() throws Exception {
        // The average of these six is 450 / 6 = 75, and the best is 100.
        int[] scores = {60, 70, 80, 90, 100, 50};
        for (int s : scores) postScore(s);
        SimulateResultListModel model = new SimulateResultListModel();
        model.getAvgAndForecastScore();
        ScoreInfoBean info = await(() -> model.getScoreInfo().getValue());
        assertEquals("75", info.getAvgScore());
        // the last five saved: 50, 100, 90, 80, 70
        assertEquals("78", info.getForecastScore());
        assertEquals("100", info.getMaxScore());
    }
}
