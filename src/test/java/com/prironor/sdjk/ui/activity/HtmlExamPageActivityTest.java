package com.prironor.sdjk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/*
 * Kept in pending/ until BaseVMActivity compiles (it needs BaseViewModel, SDApplication, MainActivity);
 * then move it to src/test/java and drop the Application override, as the base creates its view model
 * through SDApplication. It passed against the real BaseVMActivity with throwaway SDApplication,
 * BaseViewModel, MainActivity and AppSettings.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlExamPageActivityTest {

    /** Back with no page history left closes the exam page. */
    @Test
    public void backWithNoPageHistoryClosesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlExamPageActivity.class)
                .putExtra("url", "https://exam.example/mock.html");
        HtmlExamPageActivity activity = Robolectric.buildActivity(HtmlExamPageActivity.class, intent).setup().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** Opened as the online-exam entry opens it: loads the url; the page's backView call closes it. */
    @Test
    public void loadsTheExamUrlAndThePagesBackViewCallClosesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlExamPageActivity.class)
                .putExtra("url", "https://exam.example/mock.html")
                .putExtra("titleName", "在线考试");
        HtmlExamPageActivity activity = Robolectric.buildActivity(HtmlExamPageActivity.class, intent).setup().get();

        WebView webView = activity.mBridgeWebView;
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://exam.example/mock.html", shadow.getLastLoadedUrl());

        // The page has loaded: the bridge is put into it.
        shadow.getWebViewClient().onPageFinished(webView, "https://exam.example/mock.html");
        assertTrue(shadow.getLastEvaluatedJavascript().contains("WebViewJavascriptBridge"));

        // The page calls WebViewJavascriptBridge.callHandler('backView', ...).
        Object nativeSide = shadow.getJavascriptInterface("__jsBridgeNative");
        Method call = nativeSide.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        assertFalse(activity.isFinishing());
        call.invoke(nativeSide, "backView", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
