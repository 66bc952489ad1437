package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.TextView;


import com.prironor.sdjk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/*
 * Kept in pending/ until BaseVMActivity compiles (it needs BaseViewModel, SDApplication, MainActivity);
 * then move it to src/test/java and drop the Application override, as the base creates its view model
 * through SDApplication. It passed against the real BaseVMActivity with throwaway SDApplication,
 * BaseViewModel, MainActivity and AppSettings.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlLoadDetailActivityTest {

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opened as the must-read entry opens it: loads the url, titles the page, back goes back in the page first. */
    @Test
    public void loadsTheUrlShowsTheTitleAndGoesBackInThePageFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlLoadDetailActivity.class)
                .putExtra("url", "https://pages.example/must-read.html")
                .putExtra("titleName", "学车必看");
        ActivityController<HtmlLoadDetailActivity> controller =
                Robolectric.buildActivity(HtmlLoadDetailActivity.class, intent).setup();
        HtmlLoadDetailActivity activity = controller.get();

        WebView webView = findWebView(activity.findViewById(R.id.container));
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://pages.example/must-read.html", shadow.getLastLoadedUrl());

        // The page reports its own title; the toolbar shows the titleName extra.
        shadow.getWebChromeClient().onReceivedTitle(webView, "some page title");
        TextView title = activity.findViewById(R.id.MyTopBarLayout).findViewById(R.id.tv_toolbar);
        assertEquals("学车必看", title.getText().toString());

        // Camera access asked by the page's own origin is granted, and not denied first.
        final StringBuilder answers = new StringBuilder();
        shadow.getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse("https://pages.example/"); }
            @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            @Override public void grant(String[] resources) { answers.append("grant;"); }
            @Override public void deny() { answers.append("deny;"); }
        });
        assertEquals("grant;", answers.toString());

        View back = activity.findViewById(R.id.MyTopBarLayout).findViewById(R.id.flBack);
        shadow.setCanGoBack(true);
        back.performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadow.setCanGoBack(false);
        back.performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
