/*
 * Drives SimulateResultListModel and SimulateExerciseResultListActivity into failing requests,
 * then checks which LiveData or stored settings change. Each test starts a fresh BackendStandIn
 * and keeps its base URL, so the network-failure test can point the app at a closed port and
 * restore the URL afterwards. The expired-token test relies on the backend rejecting the token,
 * and on the app then clearing the stored user and token and starting MainActivity with a reLogin
 * extra.
 */
package com.prironor.sdjk.ui.base;

import static host.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.core.AppSettings;
import backend.BackendStandIn;
import com.google.gson.Gson;
import com.prironor.sdjk.model.bean.WechatBean;
import com.prironor.sdjk.ui.activity.MainActivity;
import com.prironor.sdjk.ui.activity.SimulateExerciseResultListActivity;
import com.prironor.sdjk.ui.viewmodel.SimulateResultListModel;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What a failed request does to the screen that sent it, through BaseViewModel.request. */
@RunWith(RobolectricTestRunner.class)
public class RequestErrorTest {
    private String baseUrl;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the backend pick a free port. The returned base URL is kept so the failure
        // test can put it back in its finally block.
        baseUrl = BackendStandIn.start(0);
    }

    @Test
    public void aNetworkFailureReachesTheErrorMessageAsApiError() throws Exception {
        int port;
        // Binding and closing a ServerSocket on port 0 yields a port that is free at this moment.
        // A request to it finds nothing listening and fails at the network level rather than with
        // an HTTP status.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The property is set before the model is built and its request is made.
        System.setProperty("sdjk.baseUrl", "http://localhost:" + port + "/");
        try {
            SimulateResultListModel model = new SimulateResultListModel();
            model.getScoreResultList(true);
            waitFor(() -> model.getErrorMsg().getValue() != null);
            assertNotNull(model.getErrorMsg().getValue().getMessage());
            // A plain network failure must not be reported as an expired token.
            assertNull(model.getTokenDeadlineExceptionMsg().getValue());
        } finally {
            // Restoring the property keeps later tests in this JVM pointed at the running backend,
            // even when an assertion above fails.
            System.setProperty("sdjk.baseUrl", baseUrl);
        }
    }

    @Test
    public void anExpiredTokenClearsTheUserAndAsksForALogin() throws Exception {
        // The backend does not know this token, so the activity's first request is answered as an
        // expired token.
        AppSettings.setToken("expired");
        AppSettings.setUser(new Gson().fromJson("{\"nickname\":\"学员\"}", WechatBean.class));
        SimulateExerciseResultListActivity activity =
                Robolectric.buildActivity(SimulateExerciseResultListActivity.class).setup().get();
        // Clearing happens after the request returns on another thread, so the test polls until
        // the stored user is gone.
        waitFor(() -> AppSettings.getUser() == null);
        assertEquals("", AppSettings.getToken());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("reLogin", false));
    }
}
