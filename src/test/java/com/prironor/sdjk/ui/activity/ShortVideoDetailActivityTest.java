package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import backend.BackendStandIn;
import com.prironor.sdjk.ui.adapter.ShortVideoDisplayAdapter;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The feed, started as the host starts it, shows the stand-in's first page with its ad slots. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoDetailActivityTest {
    @Test
    public void feedShowsTheFirstPageWithAdSlots() throws Exception {
        BackendStandIn.start(0);
        ShortVideoDetailActivity activity = Robolectric.buildActivity(ShortVideoDetailActivity.class).setup().get();
        ShortVideoDisplayAdapter adapter = (ShortVideoDisplayAdapter) activity.getMDatabind().recyclerView.getAdapter();
        for (int i = 0; i < 100 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(10, adapter.getItemCount());
        assertFalse(adapter.snapshot().get(2).getVideoPosition());
    }
}
