/*
 * Personal-centre screen that shows the stored user's avatar and nickname through the data-bound
 * view model. Its action button opens a log-off dialog with this activity as its Clearable, whose
 * clear asks the view model to delete the user. When the view model publishes a result message,
 * the activity shows it, wipes the stored settings, broadcasts a LogOffEvent and finishes with a
 * result.
 */
package com.prironor.sdjk.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.prironor.sdjk.R;
import com.prironor.sdjk.databinding.ActivityPersonCenterLayoutBinding;
import com.prironor.sdjk.dialog.Clearable;
import com.prironor.sdjk.dialog.LogOffDialog;
import com.prironor.sdjk.model.bean.WechatBean;
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity;
import com.prironor.sdjk.ui.viewmodel.MineViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.AppSettings;

import app.util.ActivityNavigator;

import app.event.LogOffEvent;

import com.drake.channel.ChannelKt;

public final class MineActivity extends BaseVmDbActivity<MineViewModel, ActivityPersonCenterLayoutBinding> implements Clearable {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public MineActivity() {
        super();
    }

    @Override
    public void createObserver() {
        // The order matters: local settings are cleared before the LogOffEvent goes out, so
        // anything reacting to it already sees no stored user.
        getMViewModel().getResultMsg().observe(this, msg -> {
            showMessage(msg);
            AppSettings.clearAll();
            ChannelKt.sendEvent(new LogOffEvent());
            ActivityNavigator.finishWithResult(this);
        });

    }

    public final void loadUserInfo() {
        WechatBean bean = AppSettings.getUser();
        // With no stored user, the avatar and name are left as they were.
        if (bean != null) {
            getMViewModel().getUserAva().setValue(bean.getHeadimgurl());
            getMViewModel().getUserName().set(bean.getNickname());
        }
    }


    @Override
    public void clear() {
        this.getMViewModel().deleteUser();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The binding needs the view model so that the values set in loadUserInfo appear on
        // screen.
        getMDatabind().setMineViewModel(getMViewModel());
        setToolbarTitle("个人中心");
        loadUserInfo();

        // The dialog is built on the activity held by getActivityWR.
        getMDatabind().actionButton.setOnClickListener(v -> new LogOffDialog.Builder(getActivityWR().get())
                .setCallback(this).show());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_center_layout;
    }

    /**
     * Caches only views that were found, so a missing id is looked up again on every call.
     */
    @Override
    public View findViewCached(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
