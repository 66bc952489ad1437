/*
 * Builds each dialog through its Builder on a Robolectric activity and drives it by hand. The test
 * clicks the builder's exposed views and runs the main looper, then checks what the listener got
 * and whether the dialog closed.
 */
package com.prironor.sdjk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.prironor.sdjk.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // A plain Activity taken through setup gives each dialog a live window to attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Built as the car-type picker builds it: shows its message, then closes itself after 2 s. */
    @Test
    public void hintDialogShowsItsMessageAndClosesAfterTwoSeconds() {
        BaseDialog dialog = new HintDialog.Builder(activity)
                .setIconRes(R.drawable.dialog_ic_success)
                .setMessage("您已选择小车题库")
                .show();
        // Idling runs whatever show queued on the main looper, so the dialog's state is settled
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("您已选择小车题库", ((TextView) dialog.findViewById(R.id.tv_hint_message)).getText().toString());

        // Moves the looper's clock 2000 ms ahead, so the delayed close runs with no real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(dialog.isShowing());
    }

    /** Built as the activation-code screens build it: confirm closes it and hands the text over. */
    @Test
    public void inputDialogConfirmHandsTheTextToTheListener() {
        // One-element arrays let the lambda store results that the test reads later, because
        // captured locals must be effectively final.
        final String[] got = new String[1];
        final BaseDialog[] from = new BaseDialog[1];
        InputDialog.Builder builder = new InputDialog.Builder(activity)
                .setWidth(300).setGravity(Gravity.CENTER)
                .setAnimStyle(2131951912)
                .setHint("请输入激活码")
                .setListener((dialog, text) -> { from[0] = dialog; got[0] = text; });
        BaseDialog dialog = builder.show();
        shadowOf(Looper.getMainLooper()).idle();

        // The text is set and the click made through the builder's editText and confirmButton
        // fields, so the listener gets exactly what was typed.
        builder.editText.setText("ABC123");
        builder.confirmButton.performClick();

        assertEquals("ABC123", got[0]);
        assertSame(dialog, from[0]);
        assertFalse(dialog.isShowing());
    }

    /** The close icon closes it and reaches onCancel, never onInput. */
    @Test
    public void inputDialogCloseReachesOnCancelOnly() {
        // Counts the onCancel calls, so the test can require exactly one.
        final int[] cancelled = new int[1];
        final String[] got = new String[1];
        InputDialog.Builder builder = new InputDialog.Builder(activity).setListener(new DialogActionListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                cancelled[0]++;
            }

            @Override
            public void onInput(BaseDialog dialog, String content) {
                got[0] = content;
            }
        });
        BaseDialog dialog = builder.show();
        // No looper idle follows, so the close and the onCancel call must both happen within
        // performClick.
        builder.closeButton.performClick();

        assertEquals(1, cancelled[0]);
        assertNull(got[0]);
        assertFalse(dialog.isShowing());
    }

    /** Confirm closes it and reports the seek bar's value. */
    @Test
    public void resizeWordDialogConfirmReportsTheSeekBarValue() {
        // Starts at -1, so a listener that never runs cannot pass the check for 40.
        final int[] got = {-1};
        ResizeWordDialog.Builder builder = new ResizeWordDialog.Builder(activity);
        builder.confirmListener = progress -> got[0] = progress;
        BaseDialog dialog = builder.show();
        // The progress is set straight on the builder's seekBar, and confirm must then report that
        // current value.
        builder.seekBar.setProgress(40);
        builder.positiveButton.performClick();

        assertEquals(40, got[0]);
        assertFalse(dialog.isShowing());
    }
}
