/*
 * Hosts MineFragment in an empty FragmentActivity with a stored user and a non-VIP flag. It then
 * reads the fragment's data-bound views to check that the nickname, the not-opened VIP text and
 * the version line come from AppSettings and AppUtil.
 */
package com.prironor.sdjk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.prironor.sdjk.R;
import com.prironor.sdjk.databinding.FrgMineLayoutBindingImpl;
import com.prironor.sdjk.model.bean.WechatBean;

import app.core.AppSettings;
import app.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Me tab of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void theMeTabShowsNameNonVipAndVersion() {
        AppSettings.setUser(new Gson().fromJson("{\"nickname\":\"学员小王\",\"headimgurl\":\"\"}", WechatBean.class));
        // "0" is the VIP value that makes the page show the mine_vip_not_opened text checked
        // below.
        AppSettings.setVip("0");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = MineFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling the main looper lets pending LiveData and data-binding updates run before the
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();

        FrgMineLayoutBindingImpl binding = (FrgMineLayoutBindingImpl) fragment.mDatabind;
        assertEquals("学员小王", binding.clickItemTitle.getText().toString());
        // mboundView6 is a generated binding field for a view without an id; here it holds the VIP
        // status text.
        assertEquals(activity.getString(R.string.mine_vip_not_opened), binding.mboundView6.getText().toString());
        assertEquals("当前版本:" + AppUtil.getVersionName(), binding.versionTv.getText().toString());
    }
}
