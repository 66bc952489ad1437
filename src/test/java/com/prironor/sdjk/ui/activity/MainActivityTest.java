/*
 * Robolectric tests for MainActivity against BackendStandIn and the DouYin and WeChat entry
 * activities. Each test starts from cleared AppSettings, builds the activity and idles the main
 * looper. Login flows go through the entry activities and wait on
 * SDApplication.appViewModelInstance and the header views. Several tests also read MainModel's
 * fragment list, where index 1 switches between WechatLoginFragment and MineFragment as the user
 * logs in and out. The bank-update test changes two backend dictionaries and puts them back in a
 * finally block, so later tests again see the newer app version and the default bank.
 */
package com.prironor.sdjk.ui.activity;

import static host.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.core.AppSettings;
import app.util.AppUtil;
import backend.BackendStandIn;
import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.douyinapi.DouYinEntryActivity;
import com.prironor.sdjk.ui.fragment.MineFragment;
import com.prironor.sdjk.ui.fragment.WechatLoginFragment;
import com.prironor.sdjk.ui.viewmodel.MainModel;
import com.prironor.sdjk.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.nio.file.Files;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen against the backend and DouYin stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One backend serves every test in the class, started before any activity asks it for data.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStandIn.start(0);
    }

    /** Settings outlive a test in this JVM (the store is a singleton): each test starts logged out. */
    @Before
    public void loggedOut() {
        AppSettings.clearAll();
    }

    /** The showing dialog holding the view (a loading dialog may have been shown after it). */
    private static Dialog shown(int viewId) {
        // Dialogs are checked in the order ShadowDialog returns them, and hidden ones are skipped.
        // Returning null lets waitFor keep polling until the wanted dialog appears.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) return dialog;
        }
        return null;
    }

    private static MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling runs the work posted during setup, so the tabs, fragments and first observers are
        // in place before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Signs in through the login tab's DouYin button, the DouYin stand-in and the entry activity. */
    private static void loginWithDouyin(MainActivity activity) throws InterruptedException {
        ((TextView) activity.findViewById(R.id.tab_mine_tv)).performClick();
        // The Me tab's login fragment must be attached before its DouYin button can be found.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.douyinLoginBt).performClick();
        // The DouYin button is expected to start DouYinEntryActivity, which the test then builds
        // by hand with the same intent.
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(DouYinEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(DouYinEntryActivity.class, answer).setup();
        // Login is asynchronous: first the login flag, then the VIP answer "0" and a filled name
        // header.
        waitFor(() -> SDApplication.appViewModelInstance.isLoginIn().getValue());
        waitFor(() -> "0".equals(SDApplication.appViewModelInstance.isVip().getValue())
                && ((TextView) activity.findViewById(R.id.nameText)).getText().length() > 0);
    }

    @Test
    public void homeTabShowsFourSubjectsAndTheCarTypePickerStoresTheChoice() {
        MainActivity activity = start();
        CommonNavigator tabs = (CommonNavigator) ((MagicIndicator) activity.findViewById(R.id.tabLayout)).getNavigator();
        // The navigator holds four titles, from 科目一 at index 0 to 科目四 at index 3.
        assertEquals(4, tabs.getChildCount());
        assertEquals("科目一", tabs.getPagerTitleView(0).getText().toString());
        assertEquals("科目四", tabs.getPagerTitleView(3).getText().toString());

        activity.findViewById(R.id.A1CarTypeLL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Worked example: tapping A1CarTypeLL stores car type "2", selects that option and shows
        // triangleIv2 under it.
        assertEquals("2", SDApplication.appViewModelInstance.getCarType().getValue());
        assertTrue(activity.findViewById(R.id.A1CarTypeLL).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.triangleIv2).getVisibility());
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("您已选择客车题库", ((TextView) hint.findViewById(R.id.tv_hint_message)).getText().toString());
    }

    @Test
    public void douyinLoginPutsTheUserInTheHeaderAndTheMeTabAndLogoutTakesThemOut() throws Exception {
        MainActivity activity = start();
        MainModel model = activity.mViewModel;
        // Before login, index 1 of the fragment list is the login page.
        assertTrue(model.getFragments().get(1) instanceof WechatLoginFragment);

        loginWithDouyin(activity);
        waitFor(() -> model.getUserName().get() != null && model.getUserName().get().startsWith("抖音用户"));
        assertTrue(model.getFragments().get(1) instanceof MineFragment);
        assertNotNull(AppSettings.getUser());

        // Logging out from the Me tab brings the login page back.
        ((MineFragment) model.getFragments().get(1)).new MineActions().logout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.getFragments().get(1) instanceof WechatLoginFragment);
        assertNull(AppSettings.getUser());
    }

    /** WeChat's SendAuth answer as the WeChat app sends it to the app's entry activity. */
    private static Intent wechatAnswer(MainActivity activity, SendAuth.Resp resp) {
        // The response is serialised into a bundle the way the WeChat SDK does it. The SDK's token
        // key is added, and MMessageActV2 sends it to this app's own package. The entry activity
        // that this starts is read back as the next started intent.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(activity, args));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void wechatLoginAnswerSignsTheUserInAndARefusalShowsItsMessage() throws Exception {
        MainActivity activity = start();
        ((TextView) activity.findViewById(R.id.tab_mine_tv)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No WeChat app on this device: the request goes nowhere.
        activity.findViewById(R.id.wechatLoginBt).performClick();

        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        refused.errStr = "用户拒绝授权";
        // A refused answer finishes the entry activity straight away, and its errStr is shown as a
        // toast.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(activity, refused)).setup().get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户拒绝授权", ShadowToast.getTextOfLatestToast());
        assertNull(AppSettings.getUser());

        SendAuth.Resp granted = new SendAuth.Resp();
        // A granted answer carries only a code, which the app sends on to the backend to sign in.
        granted.code = "wechat-code-1";
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(activity, granted)).setup();
        waitFor(() -> activity.mViewModel.getUserName().get() != null && !activity.mViewModel.getUserName().get().isEmpty());
        // Once the user is signed in, the header shows the membership text instead of a name.
        waitFor(() -> "非VIP会员".contentEquals(((TextView) activity.findViewById(R.id.nameText)).getText()));
        assertTrue(activity.mViewModel.getFragments().get(1) instanceof MineFragment);
    }

    @Test
    public void doubleBackExits() {
        // The fast-press record is process-wide: a fresh process has none.
        java.util.Arrays.fill(app.core.ClickUtils.lastClickTimes, Long.MIN_VALUE / 2);
        MainActivity activity = start();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The first press only warns with a toast, and the activity stays open.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // The finish may be delayed, so the looper clock is advanced 300 ms before checking.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(activity.isFinishing());
    }

    /** The stand-in never signs its VIP answer, so the refresh keeps the user a non-member. */
    @Test
    public void vipRefreshKeepsANonMember() throws Exception {
        MainActivity activity = start();
        loginWithDouyin(activity);
        // A stale member flag, as a former member's device keeps it.
        AppSettings.setVip("1");
        SDApplication.appViewModelInstance.isVip().setValue("1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("VIP会员", ((TextView) activity.findViewById(R.id.nameText)).getText().toString());
        activity.refreshVipStatus(false);
        waitFor(() -> "非VIP会员".contentEquals(((TextView) activity.findViewById(R.id.nameText)).getText()));
        // The refresh writes "0" back to both places.
        assertEquals("0", AppSettings.getVipStatus());
        assertEquals("0", SDApplication.appViewModelInstance.isVip().getValue());
    }

    /** The stand-in's app version (2) is newer than the app's (1): the update dialog downloads it. */
    @Test
    public void newerAppVersionShowsTheUpdateDialogAndDownloadsTheApk() throws Exception {
        MainActivity activity = start();
        loginWithDouyin(activity);
        // The update dialog is found by its download button, because a loading dialog may sit
        // above it.
        waitFor(() -> shown(R.id.tv_update_download) != null);
        Dialog dialog = shown(R.id.tv_update_download);
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());

        // The APK is expected under the Documents folder of the app's external files directory.
        File apk = new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "app.apk");
        dialog.findViewById(R.id.tv_update_download).performClick();
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(apk.exists());
    }

    /** A newer bank on the stand-in is offered, downloaded and put in place of the database. */
    @Test
    public void newerQuestionBankIsDownloadedAndSwapped() throws Exception {
        // update_db and android_update are replaced for this test only. The remark change is meant
        // to make the served bank count as newer, and version code "1" keeps the app update dialog
        // from showing.
        BackendStandIn.putDict("update_db", "[{\"dictCode\":\"301\",\"dictLabel\":\"question_db\","
                + "\"dictValue\":\"{base}files/question.db\",\"remark\":\"20991231\"}]");
        // No newer app version here, so the bank's update dialog is the one on top.
        BackendStandIn.putDict("android_update", "[{\"dictCode\":\"201\",\"dictLabel\":\"version_code\",\"dictValue\":\"1\",\"remark\":\"\"}]");
        // The finally block restores both dictionaries even if an assertion fails, because the
        // backend outlives this test.
        try {
            MainActivity activity = start();
            waitFor(() -> shown(R.id.bt_ques_download) != null);
            shown(R.id.bt_ques_download).findViewById(R.id.bt_ques_download).performClick();
            // A download status of "1" is taken to mean the bank has been put in place.
            waitFor(() -> "1".equals(activity.mViewModel.getDownloadStatus().getValue()));
            assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
            File db = activity.getDatabasePath(AppUtil.getDatabaseName());
            byte[] served = BackendStandIn.class.getResourceAsStream("/backend/files/question.db").readAllBytes();
            // The database on the device must match the served file byte for byte.
            assertTrue(java.util.Arrays.equals(served, Files.readAllBytes(db.toPath())));
        } finally {
            BackendStandIn.putDict("update_db", "[{\"dictCode\":\"301\",\"dictLabel\":\"question_db\","
                    + "\"dictValue\":\"{base}files/question.db\",\"remark\":\"20231120\"}]");
            BackendStandIn.putDict("android_update", "[{\"dictCode\":\"201\",\"dictLabel\":\"version_code\",\"dictValue\":\"2\",\"remark\":\"\"},"
                    + "{\"dictCode\":\"202\",\"dictLabel\":\"version_path\",\"dictValue\":\"{base}files/app.apk\",\"remark\":\"\"},"
                    + "{\"dictCode\":\"203\",\"dictLabel\":\"version_remark\",\"dictValue\":\"修复已知问题，优化题库加载\",\"remark\":\"\"}]");
        }
    }
}
