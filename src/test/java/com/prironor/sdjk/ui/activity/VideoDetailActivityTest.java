package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendStandIn;
import com.prironor.sdjk.R;
import com.prironor.sdjk.ui.fragment.TryLookFragment;
import com.prironor.sdjk.ui.fragment.VideoFragment;
import host.DeviceMedia;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A non-VIP user's teaching video, opened from subject 2's page, stops after its trial seconds with the trial overlay. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(0);
        DeviceMedia.install();
    }

    private static void runFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 250) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    @Test
    public void trialLimitStopsANonVipVideoAndOffersActivation() throws Exception {
        // Subject 2's page, as the home tab shows it; the user taps the first cover (a 60 s video, 15 trial seconds).
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoFragment page = VideoFragment.Companion.newInstance(2);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView rows = page.requireView().findViewById(R.id.videoRecyclerView);
        for (int i = 0; i < 100 && rows.getChildCount() == 0; i++) runFor(100);
        RecyclerView covers = rows.getChildAt(0).findViewById(R.id.video_pager);
        covers.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<VideoDetailActivity> controller =
                Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup();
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
