package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prironor.sdjk.R;
import com.prironor.sdjk.model.bean.WechatBean;

import app.core.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The personal centre: the user shown, and the log-off button opening the countdown dialog. */
@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    @Test
    public void theLogOffButtonShowsTheCountdownDialog() {
        AppSettings.setUser(new Gson().fromJson("{\"nickname\":\"学员小王\",\"headimgurl\":\"\"}", WechatBean.class));
        MineActivity activity = Robolectric.buildActivity(MineActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("学员小王", activity.getMDatabind().nameText.getText().toString());

        activity.getMDatabind().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.infoText)).getText().toString().startsWith("注销账号"));
    }
}
