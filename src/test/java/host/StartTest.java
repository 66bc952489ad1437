/*
 * Starts the app through host.Start on a fresh BackendStandIn with cleared settings, then walks
 * the first-run flow. It covers the privacy dialog on the launcher, agreeing or refusing, the
 * splash with ads turned on by backend config, a second start without the dialog, and a start with
 * an expired token. Start.run launches the app and returns the top activity. Start.loop runs it
 * for a while and returns the top activity, or null once none is left. Helpers find a TextView by
 * exact text in a view tree and follow a ClickableSpan to the url and title extras of the activity
 * it starts.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.Gson;
import com.prironor.sdjk.model.bean.WechatBean;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs with Robolectric's native graphics, so views are measured and drawn with real graphics
 * code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * One Start per test; tests that start the app a second time make a new one.
     */
    private final Start host = new Start();

    @Before
    public void freshInstall() throws Exception {
        backend.BackendStandIn.start(0);
        // Settings outlive a test in this JVM (the store is a singleton).
        app.core.AppSettings.clearAll();
    }

    @Test
    public void firstStartShowsTheLauncherWithThePolicyDialog() throws Exception {
        Activity top = host.run("", "", 1);
        assertEquals("LauncherActivity", top.getClass().getSimpleName());
        assertTrue(Start.texts().contains("点击查看完整的《隐私政策》和《用户服务协议》"));
    }

    @Test
    public void acceptingThePolicyLeadsToTheMainScreen() throws Exception {
        host.run("", "", 1);
        click(Start.topWindow(), "同意");
        Activity top = host.loop(Duration.ofSeconds(5));
        assertEquals("MainActivity", top.getClass().getSimpleName());
    }

    @Test
    public void withAdsOnTheUnfilledSplashAdLeadsToTheMainScreen() throws Exception {
        // The config is reset in finally so that later tests run with ads off.
        backend.BackendStandIn.putConfig("APP_AD", "1");
        try {
            host.run("", "", 1);
            click(Start.topWindow(), "同意");
            assertEquals("MainActivity", host.loop(Duration.ofSeconds(5)).getClass().getSimpleName());
        } finally {
            backend.BackendStandIn.putConfig("APP_AD", "0");
        }
    }

    @Test
    public void aSecondStartSkipsThePolicyDialog() throws Exception {
        host.run("", "", 1);
        click(Start.topWindow(), "同意");
        // The user leaves the app, then starts it again.
        host.loop(Duration.ofSeconds(5)).finish();
        assertNull(host.loop(Duration.ofSeconds(1)));
        new Start().run("", "", 1);
        assertFalse(Start.texts().contains("点击查看完整的《隐私政策》和《用户服务协议》"));
    }

    @Test
    public void aStartWithAnExpiredTokenAsksForALoginOnTheOneMainScreen() throws Exception {
        host.run("", "", 1);
        click(Start.topWindow(), "同意");
        host.loop(Duration.ofSeconds(5)).finish();
        host.loop(Duration.ofSeconds(1));
        // signed in with a token the server no longer knows: the main screen's request answers 401
        app.core.AppSettings.setToken("expired");
        app.core.AppSettings.setUser(new Gson().fromJson("{\"nickname\":\"学员\"}", WechatBean.class));
        // After the 401 the main screen must be the activity on top, and the stored user must be
        // gone.
        assertEquals("MainActivity", new Start().run("", "", 8).getClass().getSimpleName());
        assertNull(app.core.AppSettings.getUser());
    }

    @Test
    public void eachPolicyLinkOpensItsOwnPage() throws Exception {
        host.run("", "", 1);
        TextView info = find(Start.topWindow(), "点击查看完整的《隐私政策》和《用户服务协议》");
        assertEquals("https://agreements.example/privacy.html,隐私政策", openLink(info, "《隐私政策》"));
        assertEquals("https://agreements.example/terms.html,服务协议", openLink(info, "《用户服务协议》"));
    }

    private static String openLink(TextView info, String title) {
        Spanned text = (Spanned) info.getText();
        // Finds where the title sits in the plain text; a missing title gives -1, and the span
        // checks then fail.
        int at = text.toString().indexOf(title);
        ClickableSpan[] links = text.getSpans(at, at + title.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // the whole title, its brackets too, is the link
        assertEquals(at, text.getSpanStart(links[0]));
        assertEquals(at + title.length(), text.getSpanEnd(links[0]));
        // Clicking the span with the TextView as its widget starts the page activity, which the
        // application's shadow records.
        links[0].onClick(info);
        Intent page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return page.getStringExtra("url") + "," + page.getStringExtra("titleName");
    }

    private static TextView find(View view, String text) {
        // A depth-first search by exact text that returns the first match, or null when there is
        // none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void refusingThePolicyClosesTheApp() throws Exception {
        host.run("", "", 1);
        click(Start.topWindow(), "不同意");
        // Refusing leaves no activity after a second of running.
        assertNull(host.loop(Duration.ofSeconds(1)));
    }

    private static boolean click(View view, String text) {
        TextView found = find(view, text);
        // Returns false when no view has the text, so a missing button does not throw here.
        return found != null && found.performClick();
    }
}
