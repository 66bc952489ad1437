/*
 * Opens ActiveCodeActivity for a non-VIP user against the local backend. It checks the prices
 * shown, that an empty code is caught before any request, that the server refuses a code, and that
 * a purchase ends in the payment failure toast.
 */
package com.prironor.sdjk.ui.activity;

import static host.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prironor.sdjk.R;

import app.core.AppSettings;
import backend.BackendStandIn;
import backend.TestUsers;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The VIP page: the package price, and activation codes refused. */
@RunWith(RobolectricTestRunner.class)
public class ActiveCodeActivityTest {
    private ActiveCodeActivity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStandIn.start(0);
    }

    @Before
    public void setUp() {
        // VIP "0" is set before the activity is built, so the page starts for a non-member.
        AppSettings.setVip("0");
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setClassName("com.prironor.sdjk", ActiveCodeActivity.class.getName()).putExtra("type", "1");
        activity = Robolectric.buildActivity(ActiveCodeActivity.class, intent).setup().get();
    }

    @Test
    public void thePackagePriceOfANonVipIsShown() throws Exception {
        TextView discount = activity.findViewById(R.id.discountPriceTv);
        // The prices come from the backend asynchronously, so waitFor holds the test until the
        // discount text appears.
        waitFor(() -> "19.9元".contentEquals(discount.getText()));

        assertEquals("19.9元", discount.getText().toString());
        assertEquals("30元", ((TextView) activity.findViewById(R.id.originPriceTv)).getText().toString());
    }

    @Test
    public void anEmptyCodeIsRefusedByItsOwnCheck() {
        // No wait is needed here: the toast for the empty code is shown during the onInput call
        // itself.
        activity.onInput(null, "");

        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCodeIsRefusedByTheServer() throws Exception {
        activity.onInput(null, "ABCD1234");
        // The server's refusal comes back asynchronously, so the test waits until its toast shows.
        waitFor(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("激活码无效", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The payment stand-in never pays, so a signed-in user's purchase ends in its failure message. */
    @Test
    public void aPurchaseEndsUnpaid() throws Exception {
        String baseUrl = BackendStandIn.start(0);
        // Signs in a fresh user and stores its token first, so the purchase is made as a logged-in
        // user.
        AppSettings.setToken(TestUsers.signIn(baseUrl));
        TextView discount = activity.findViewById(R.id.discountPriceTv);
        waitFor(() -> "19.9元".contentEquals(discount.getText()));
        ((CheckBox) activity.findViewById(R.id.cbAgreement)).setChecked(true);
        activity.findViewById(R.id.wxPaySl).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
