package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import backend.BackendStandIn;
import com.prironor.sdjk.R;
import com.prironor.sdjk.model.bean.VideoTreeBean;
import com.prironor.sdjk.ui.fragment.TryLookFragment;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A non-VIP user's teaching video stops after its trial seconds with the trial overlay. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    private String base;

    @Before
    public void setUp() throws Exception {
        base = BackendStandIn.start(0);
        // The stand-in's category 21 holds two 60 s videos with 15 trial seconds each.
        for (String file : new String[]{"video1.mp4", "video2.mp4"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "files/" + file),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
    }

    private static void runFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 250) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    @Test
    public void trialLimitStopsANonVipVideoAndOffersActivation() throws Exception {
        VideoTreeBean category = new VideoTreeBean();
        category.setId("21");
        category.setTypeName("倒车入库");
        ArrayList<VideoTreeBean> tree = new ArrayList<>();
        tree.add(category);
        Intent intent = new Intent().putExtra("data", tree).putExtra("pos", 0).putExtra("videoPos", 0);
        ActivityController<VideoDetailActivity> controller =
                Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        VideoDetailActivity activity = controller.get();

        runFor(10_000);
        assertTrue(activity.getMDatabind().landVideoPlayer.getPlayerManager().mediaPlayer.isPlaying());

        runFor(8_000);
        Fragment overlay = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(overlay instanceof TryLookFragment);
        assertFalse(activity.getMDatabind().landVideoPlayer.getPlayerManager().mediaPlayer.isPlaying());

        overlay.requireView().findViewById(R.id.openBt).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActiveCodeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("type"));
    }
}
