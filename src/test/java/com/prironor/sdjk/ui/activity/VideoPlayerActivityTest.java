/*
 * Reads the explanation video link for id 1003 from the question database and opens
 * VideoPlayerActivity with it and a title. The test then advances the main looper. After one
 * second the start button must show 暂停 and the activity must still be open. After a further
 * DeviceMedia.DURATION_MS the activity must be finishing with RESULT_OK.
 */
package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.database.QuestionDatabase;
import com.prironor.sdjk.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import host.DeviceMedia;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A question's explanation video, as the bank links it, plays and, once complete, closes with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @Test
    public void bankExplanationVideoPlaysAndClosesWithResult() {
        // the link QuestionFragment reads for question 3 (id_ydt 1003) through TrainExerciseActivity.getVideoUrls
        String url = new QuestionDatabase(RuntimeEnvironment.getApplication()).queryExplains(1003).get(0).getUrl();
        DeviceMedia.install();
        Intent intent = new Intent().putExtra("url", url).putExtra("title", "题目解析");
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // One second of looper time lets playback start, so the start button shows its pause text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandardGSYVideoPlayer player = activity.findViewById(R.id.video_player);
        assertEquals("暂停", ((TextView) player.getStartButton()).getText().toString());
        assertFalse(activity.isFinishing());
        // Advancing by the whole media duration reaches the end of playback, which must finish the
        // activity and set RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DeviceMedia.DURATION_MS));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
