package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import backend.BackendStandIn;
import host.DeviceMedia;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The explanation video plays its URL and, once complete, closes with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @Test
    public void completedVideoClosesWithResult() throws Exception {
        String url = BackendStandIn.start(0) + "files/video1.mp4";
        DeviceMedia.install();
        Intent intent = new Intent().putExtra("url", url).putExtra("title", "解析");
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DeviceMedia.DURATION_MS + 1_000));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
