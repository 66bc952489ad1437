/*
 * Starts BackendStandIn and installs DeviceMedia before each test. The test clears AppSettings,
 * opens MainActivity, switches to the second tab and waits for the subject 2 VideoFragment's rows.
 * It then taps the first cover and builds the VideoDetailActivity that this tap started. runFor
 * advances time: after 10 s the video must be playing, and after 8 s more it must be stopped with
 * TryLookFragment in the container. The overlay's open button must then start ActiveCodeActivity
 * with type "1".
 */
package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendStandIn;
import com.prironor.sdjk.R;
import com.prironor.sdjk.ui.fragment.TryLookFragment;
import com.prironor.sdjk.ui.fragment.VideoFragment;
import host.DeviceMedia;
import java.time.Duration;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A non-VIP user's teaching video, opened from the home tab's subject 2 page, stops after its trial seconds with the trial overlay. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(0);
        DeviceMedia.install();
    }

    /**
     * Advances the main looper in 250 ms steps until millis are covered; for example runFor(100)
     * runs one step and runFor(10_000) runs 40. The 10 ms real sleep per step gives work on other
     * threads time to progress.
     */
    private static void runFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 250) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    @Test
    public void trialLimitStopsANonVipVideoAndOffersActivation() throws Exception {
        // The home tab's 科目二 page; the user taps its first cover (a 60 s video, 15 trial seconds).
        app.core.AppSettings.clearAll();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.tabLayout)).getNavigator()).getPagerTitleView(1).performClick();
        VideoFragment page = null;
        RecyclerView rows = null;
        // Up to 500 rounds, each advancing time and finding the fragment again, until the rows
        // list has children; the fragment, its view and its rows can all appear late.
        for (int i = 0; i < 500 && (rows == null || rows.getChildCount() == 0); i++) {
            runFor(100);
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                // Only a VideoFragment that has a view and whose arguments hold subject 2 is
                // taken.
                if (fragment instanceof VideoFragment && fragment.getView() != null
                        && fragment.requireArguments().getInt("subject") == 2) page = (VideoFragment) fragment;
            }
            rows = page == null ? null : page.requireView().findViewById(R.id.videoRecyclerView);
        }
        // Each row holds a nested video_pager list, and its position 0 is the first cover.
        RecyclerView covers = rows.getChildAt(0).findViewById(R.id.video_pager);
        covers.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<VideoDetailActivity> controller =
                Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        VideoDetailActivity activity = controller.get();

        // 10 s in is still inside the 15 trial seconds, so the video must be playing; 8 s more
        // makes 18 s, past the trial limit.
        runFor(10_000);
        assertTrue(activity.getMDatabind().landVideoPlayer.getPlayerManager().mediaPlayer.isPlaying());

        runFor(8_000);
        Fragment overlay = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(overlay instanceof TryLookFragment);
        assertFalse(activity.getMDatabind().landVideoPlayer.getPlayerManager().mediaPlayer.isPlaying());

        // The overlay's open button must lead to ActiveCodeActivity.
        overlay.requireView().findViewById(R.id.openBt).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActiveCodeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("type"));
    }
}
