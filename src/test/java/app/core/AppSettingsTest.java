/*
 * Checks that AppSettings values survive a restart of the key-value store, and that a store with
 * nothing in it reads back as defaults. startApp clears the KvStore instance and initialises a new
 * one on the Robolectric application. As a result, reads after the second startApp come from what
 * was stored, not from objects left in memory.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.util.KvStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppSettingsTest {

    private static void startApp() {
        KvStore.setInstance(null);
        new KvStore().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void keepsWhatItIsGivenAcrossARestart() {
        startApp();
        AppSettings.setToken("token-1");
        AppSettings.setVip("1");
        AppSettings.setNightMode(true);
        AppSettings.setProgress(80);
        AppSettings.setVersionRemark("fixes");

        startApp();

        assertEquals("token-1", AppSettings.getToken());
        // setVip("1") is checked through hasVip, so this also shows that "1" counts as having VIP.
        assertTrue(AppSettings.hasVip());
        assertTrue(AppSettings.isNightMode());
        assertEquals(80, AppSettings.getProgress());
        assertEquals("fixes", AppSettings.getVersionRemark());
    }

    @Test
    public void nothingStoredReadsAsDefaults() {
        startApp();
        assertEquals("", AppSettings.getToken());
        // Unset VIP status reads as the text "0", progress as 50 and auto as on.
        assertEquals("0", AppSettings.getVipStatus());
        assertEquals(50, AppSettings.getProgress());
        assertTrue(AppSettings.isAuto());
    }
}
