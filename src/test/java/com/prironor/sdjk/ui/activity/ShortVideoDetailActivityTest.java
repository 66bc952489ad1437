/*
 * Starts BackendStandIn, opens ShortVideoDetailActivity with no extras, then waits until its
 * ShortVideoDisplayAdapter holds items. It then checks that the first page gives ten items and
 * that the item at position 2 is not a video position.
 */
package com.prironor.sdjk.ui.activity;

import static host.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import backend.BackendStandIn;
import com.prironor.sdjk.ui.adapter.ShortVideoDisplayAdapter;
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
        // The items arrive after setup returns, so the test polls with waitFor instead of reading
        // the count at once.
        waitFor(() -> adapter.getItemCount() > 0);
        assertEquals(10, adapter.getItemCount());
        // getVideoPosition is false at index 2, which marks an ad slot among the ten items.
        assertFalse(adapter.snapshot().get(2).getVideoPosition());
    }
}
