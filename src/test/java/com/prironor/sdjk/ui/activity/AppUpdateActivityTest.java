package com.prironor.sdjk.ui.activity;

import static host.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.database.QuestionDatabase;
import app.util.AppUtil;
import backend.BackendStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 软件更新: both versions shown, and the check finds the server's newer version. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStandIn.start(0);
    }

    @Test
    public void theCheckFindsTheNewerVersion() throws Exception {
        AppUpdateActivity activity = Robolectric.buildActivity(AppUpdateActivity.class).setup().get();
        assertEquals(AppUtil.getVersionName(), activity.getMDatabind().versionCodeText.getText().toString());
        assertEquals(new QuestionDatabase(activity).queryVersion(), activity.getMDatabind().versionNameText.getText().toString());

        activity.findViewById(com.prironor.sdjk.R.id.checkforupdates).performClick();
        waitFor(() -> activity.appDialog != null);

        assertNotNull(activity.appDialog);
        assertEquals("修复已知问题，优化题库加载", activity.remark);
    }
}
