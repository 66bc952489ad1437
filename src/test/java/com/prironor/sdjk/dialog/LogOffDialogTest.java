/*
 * Shows LogOffDialog and polls in real time until its countdown enables the confirm button. It
 * then checks the countdown, the button's label, and that one click runs the callback once.
 */
package com.prironor.sdjk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account-deletion dialog: confirm opens only when its 10 s countdown reaches 0. */
@RunWith(RobolectricTestRunner.class)
public class LogOffDialogTest {

    @Test
    public void theCountdownEnablesConfirmAtZero() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] cleared = new int[1];
        LogOffDialog.Builder builder = new LogOffDialog.Builder(activity).setCallback(() -> cleared[0]++);
        builder.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(builder.getConfirmButton().isEnabled());

        // Polls every 100 ms for up to 15 s, idling the looper each time, which leaves 5 s over
        // the 10 s count; the assertion below fails if confirm is still disabled.
        long end = System.currentTimeMillis() + 15_000;
        while (!builder.getConfirmButton().isEnabled() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(builder.getConfirmButton().isEnabled());
        assertEquals(0, builder.getCountdown());
        assertEquals("确认", builder.getConfirmButton().getText().toString());

        builder.getConfirmButton().performClick();
        assertEquals(1, cleared[0]);
    }
}
