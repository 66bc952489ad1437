package com.prironor.sdjk.ui.activity;

import static host.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.database.QuestionDatabase;
import app.util.AppUtil;
import backend.BackendStandIn;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 软件更新: both versions shown, the check finds the server's newer version, and its download starts once. */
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

    @Test
    public void aSecondTapWhileDownloadingStartsNoSecondDownload() throws Exception {
        // the new version's file is on a server that has not answered yet: the download keeps running
        try (ServerSocket slow = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            BackendStandIn.putDict("android_update", "[{\"dictCode\":\"201\",\"dictLabel\":\"version_code\",\"dictValue\":\"2\",\"remark\":\"\"},"
                    + "{\"dictCode\":\"202\",\"dictLabel\":\"version_path\",\"dictValue\":\"http://127.0.0.1:" + slow.getLocalPort() + "/app.apk\",\"remark\":\"\"}]");
            AppUpdateActivity activity = Robolectric.buildActivity(AppUpdateActivity.class).setup().get();
            try {
                activity.findViewById(com.prironor.sdjk.R.id.checkforupdates).performClick();
                waitFor(() -> activity.appDialog != null);
                View download = activity.appDialog.downloadButton;

                tap(download);
                slow.setSoTimeout(10_000);
                slow.accept();
                Thread.sleep(1600);
                tap(download);
                slow.setSoTimeout(2_000);
                assertThrows(SocketTimeoutException.class, slow::accept);
            } finally {
                // the download ends here, as the activity's cancel ends it: failing later, its toast would land in another test
                activity.cancelDownload();
                // the stand-in's own list again, as its data file gives it
                BackendStandIn.putDict("android_update", JsonParser.parseReader(new InputStreamReader(
                        BackendStandIn.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("dict").get("android_update").toString());
            }
        }
    }

    /** A finger's tap: down and up on the view, then the main looper runs the click. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
