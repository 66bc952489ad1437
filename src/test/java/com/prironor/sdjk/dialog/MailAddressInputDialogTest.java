/*
 * Shows the dialog before each test with a listener that stores the address. Confirm with nothing
 * typed must keep the dialog open and call nothing. A typed address must be handed on and close
 * the dialog.
 */
package com.prironor.sdjk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.Gravity;

import com.prironor.sdjk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The learning-material page's send-by-mail dialog, built the way that page builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MailAddressInputDialogTest {
    /**
     * A one-element array that the listener writes into; null means the listener never ran.
     */
    private final String[] sent = new String[1];
    private MailAddressInputDialog.Builder builder;
    private BaseDialog dialog;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        builder = new MailAddressInputDialog.Builder(activity)
                .setWidth(300)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.MailAddressDialogTheme)
                .setListener((d, address) -> sent[0] = address);
        // Idling after show lets queued work finish before the tests click.
        dialog = builder.show();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEmptyAddressIsRefusedAndTheDialogStays() {
        // The edit text is left as it is, so confirm sees an empty input.
        builder.confirmButton.performClick();

        assertNull(sent[0]);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void anAddressIsHandedToThePage() {
        builder.editText.setText("reader@example.com");
        builder.confirmButton.performClick();

        assertEquals("reader@example.com", sent[0]);
        assertFalse(dialog.isShowing());
    }
}
