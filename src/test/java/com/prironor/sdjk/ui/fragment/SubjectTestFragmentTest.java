/*
 * Starts MainActivity on a fixed 360x640dp xhdpi screen and finds the SubjectTestFragment whose
 * subject argument is subject_1. It then checks two things: the page's layout inside the home
 * tab's pager, and its reaction to VipStatusEvent messages on the channel bus. The layout test
 * compares the pager's height with the page's own unconstrained height, both before and after
 * switching to the second tab and back. The VIP tests set a menu choice, post an event and read
 * the resulting toast or started intent. A subject type that is not the page's own makes the page
 * ignore the event.
 */
package com.prironor.sdjk.ui.fragment;

import static host.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.channel.ChannelKt;
import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.ui.activity.MainActivity;
import com.prironor.sdjk.ui.activity.PlacesProjectActivity;
import com.prironor.sdjk.widget.ViewPager2Container;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.core.AppSettings;
import app.event.VipStatusEvent;
import backend.BackendStandIn;

/** The subject-1 page as the app hosts it: in the main screen's home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SubjectTestFragmentTest {
    /**
     * The seven menu labels that the layout check requires inside the pager; each must match
     * exactly one TextView.
     */
    private static final String[] ENTRIES = {"精选考题", "分类练习", "巩固错题", "模拟考试", "线上商城", "技巧体验", "考前秘卷"};
    private MainActivity host;
    private SubjectTestFragment fragment;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class; each test's setup relies on it already running.
        BackendStandIn.start(0);
    }

    @Before
    public void showTheHomeTab() throws InterruptedException {
        // AppSettings outlives a test in this JVM, so stored state is cleared before each
        // MainActivity is built.
        AppSettings.clearAll();
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab's pager creates the page after setup, so the test waits until the page
        // exists and has a view.
        waitFor(() -> subjectOnePage() != null && subjectOnePage().getView() != null);
        fragment = subjectOnePage();
    }

    private SubjectTestFragment subjectOnePage() {
        for (Fragment page : host.getSupportFragmentManager().getFragments()) {
            // The subject argument tells subject-1 apart from the other SubjectTestFragment pages
            // the main screen holds.
            if (page instanceof SubjectTestFragment && "subject_1".equals(page.requireArguments().getString("subject"))) {
                return (SubjectTestFragment) page;
            }
        }
        return null;
    }

    private TextView entry(String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        fragment.requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any view containing the text, ignoring case, so views whose
        // full text differs are dropped before the one-match check.
        found.removeIf(view -> !text.contentEquals(((TextView) view).getText()));
        assertEquals(text, 1, found.size());
        return (TextView) found.get(0);
    }

    /** The home tab's subject pager (the main screen's own pager has the same id). */
    private View subjectPager() {
        // Going through the tab indicator's parent limits the lookup to the home tab's layout;
        // findViewById on the activity could return the main pager first.
        return ((View) host.findViewById(R.id.tabLayout).getParent()).findViewById(R.id.viewPager);
    }

    /** The height of the whole subject-1 page, measured as the home tab measures its pages. */
    private int wholePageHeight() {
        View page = fragment.requireView();
        // A fixed current width with an unspecified height yields the page's full content height,
        // which the pager is expected to match.
        page.measure(View.MeasureSpec.makeMeasureSpec(page.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A layout pass is requested because this manual measure replaces the page's measured
        // dimensions.
        page.requestLayout();
        return page.getMeasuredHeight();
    }

    /** The pager takes the whole page; each menu entry has its height and lies inside it. */
    private void assertSubjectOneWhole() throws InterruptedException {
        View pager = subjectPager();
        // The pager's height can settle over several layout passes, so the test waits until it
        // equals the page's full height.
        waitFor(() -> pager.getHeight() == wholePageHeight());
        int[] pagerAt = new int[2];
        pager.getLocationInWindow(pagerAt);
        for (String text : ENTRIES) {
            TextView view = entry(text);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(text + " has no height", view.getHeight() > 0);
            // Both positions are window coordinates: each entry's bottom edge must not pass the
            // pager's bottom edge.
            assertTrue(text + " is cut off", at[1] + view.getHeight() <= pagerAt[1] + pager.getHeight());
        }
        Rect first = new Rect();
        assertTrue(entry("精选考题").getGlobalVisibleRect(first));
        // The first entry must also be on screen, not below the decor view's bottom.
        assertTrue(first.bottom <= host.getWindow().getDecorView().getHeight());
    }

    @Test
    public void theSubjectOnePageIsWholeAndStaysWholeAfterTheSubjectTwoPage() throws InterruptedException {
        assertSubjectOneWhole();
        CommonNavigator tabs = (CommonNavigator) ((MagicIndicator) host.findViewById(R.id.tabLayout)).getNavigator();
        ViewPager2 pages = ((ViewPager2Container) subjectPager()).getViewPager2();
        // Title 1 switches to the second subject page, which is shorter. The wait confirms that
        // the pager has settled and shrunk to it before the test goes back to title 0.
        tabs.getPagerTitleView(1).performClick();
        waitFor(() -> pages.getCurrentItem() == 1 && pages.getScrollState() == ViewPager2.SCROLL_STATE_IDLE
                && subjectPager().getHeight() < wholePageHeight());
        tabs.getPagerTitleView(0).performClick();
        assertSubjectOneWhole();
    }

    private void vipStatus(String status) {
        // Posts a VIP status with null as the second argument, then runs the main looper so the
        // fragment's observer acts before the asserts.
        ChannelKt.sendEvent(new VipStatusEvent(status), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theVipGateRefusesANonVipUser() {
        // The choice is set before the event, so the answer applies to this entry.
        fragment.setMenuChoice("1");
        vipStatus("0");
        assertEquals("您还不是VIP, 不能进入", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aConfirmedVipOpensTheChosenEntry() {
        // For subject_1, choice "4" must open PlacesProjectActivity with car type cart and type
        // "2", as the asserts below require.
        fragment.setMenuChoice("4");
        vipStatus("1");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PlacesProjectActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("subject_1", started.getStringExtra("subject"));
        assertEquals("cart", started.getStringExtra("carType"));
        assertEquals("2", started.getStringExtra("type"));
    }

    @Test
    public void onlyThePageOfTheCurrentSubjectAnswers() {
        // Subject type "4" is not this page's subject, so the same event must cause neither a
        // toast nor a started activity.
        SDApplication.Companion.getAppViewModelInstance().setSubjectType("4");
        fragment.setMenuChoice("1");
        vipStatus("0");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
