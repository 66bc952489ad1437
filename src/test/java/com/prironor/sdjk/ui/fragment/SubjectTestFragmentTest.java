// Waits here, outside the test sources, until the start cycle, MainActivity, VideoFragment and the
// data-binding mappers compile; then it moves to src/test/java unchanged.
package com.prironor.sdjk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.drake.channel.ChannelKt;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.ui.activity.PlacesProjectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.event.VipStatusEvent;

@RunWith(RobolectricTestRunner.class)
public class SubjectTestFragmentTest {
    private FragmentActivity host;
    private SubjectTestFragment fragment;

    @Before
    public void showSubjectOnePage() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = SubjectTestFragment.Companion.newInstance("subject_1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SDApplication.Companion.getAppViewModelInstance().setSubjectType("1");
        SDApplication.Companion.getAppViewModelInstance().getCarType().setValue("1");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void vipStatus(String status) {
        ChannelKt.sendEvent(new VipStatusEvent(status), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theVipGateRefusesANonVipUser() {
        fragment.setMenuChoice("1");
        vipStatus("0");
        assertEquals("您还不是VIP, 不能进入", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aConfirmedVipOpensTheChosenEntry() {
        fragment.setMenuChoice("4");
        vipStatus("1");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PlacesProjectActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("subject_1", started.getStringExtra("subject"));
        assertEquals("cart", started.getStringExtra("carType"));
        assertEquals("2", started.getStringExtra("type"));
    }

    @Test
    public void onlyThePageOfTheCurrentSubjectAnswers() {
        SDApplication.Companion.getAppViewModelInstance().setSubjectType("4");
        fragment.setMenuChoice("1");
        vipStatus("0");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
