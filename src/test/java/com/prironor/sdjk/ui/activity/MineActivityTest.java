/*
 * Robolectric tests for MineActivity. The first stores a user in AppSettings, checks that the
 * nickname is shown, then taps the action button and checks the dialog's text. The second signs in
 * on BackendStandIn with TestUsers, stores the token and calls clear() directly, which skips the
 * dialog's countdown. It then waits for the activity to finish, checks that the local user is
 * gone, and checks that the server answers the old token with code 401.
 */
package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.prironor.sdjk.R;
import com.prironor.sdjk.model.bean.WechatBean;

import app.core.AppSettings;
import backend.BackendStandIn;
import backend.TestUsers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The personal centre: the user shown, the log-off button opening the countdown dialog, the log-off itself. */
@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    @Test
    public void theLogOffButtonShowsTheCountdownDialog() {
        // Only nickname and headimgurl are set, and headimgurl is empty.
        AppSettings.setUser(new Gson().fromJson("{\"nickname\":\"学员小王\",\"headimgurl\":\"\"}", WechatBean.class));
        MineActivity activity = Robolectric.buildActivity(MineActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("学员小王", activity.getMDatabind().nameText.getText().toString());

        // Tapping the action button only opens the dialog; the account stays until the confirm
        // runs.
        activity.getMDatabind().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the start of the text is checked, because the rest changes as the countdown runs.
        assertTrue(((TextView) dialog.findViewById(R.id.infoText)).getText().toString().startsWith("注销账号"));
    }

    /** What the dialog's confirm runs once its countdown ends: the stand-in deletes the user, the app forgets it. */
    @Test
    public void confirmedLogOffDeletesTheUserOnTheServerAndHere() throws Exception {
        // start returns the base address, which both the sign-in and the check below build on.
        String baseUrl = BackendStandIn.start(0);
        OkHttpClient client = new OkHttpClient();
        String token = TestUsers.signIn(baseUrl);
        AppSettings.setToken(token);
        AppSettings.setUser(new Gson().fromJson("{\"nickname\":\"学员小王\",\"headimgurl\":\"\"}", WechatBean.class));
        MineActivity activity = Robolectric.buildActivity(MineActivity.class).setup().get();

        // clear() is what the confirm runs, so calling it here skips the wait.
        activity.clear();
        // The request runs in the background. The test polls up to 200 times with 20 ms sleeps,
        // about 4 seconds, idling the main looper each time so the result can finish the activity.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        assertNull(AppSettings.getUser());
        try (Response r = client.newCall(new Request.Builder().url(baseUrl + "user/info/vipInfo")
                .header("Authorization", "Bearer " + token).build()).execute()) {
            // The code is read from the JSON body, not from the HTTP status.
            assertEquals(401, JsonParser.parseString(r.body().string()).getAsJsonObject().get("code").getAsInt());
        }
    }
}
