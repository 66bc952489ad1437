/*
 * Dialog-style settings fragment whose action and confirm buttons report to a ResultListener. Both
 * handlers call the listener and then drop it, so only the first tap after the host sets listener
 * is delivered.
 */
package com.prironor.sdjk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prironor.sdjk.R;
import com.prironor.sdjk.ui.base.fragment.BaseFragment;
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class QuestionSettingFragment extends BaseFragment<BaseViewModel> {
	
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		((TextView) getRootView().findViewById(R.id.tv_dialog_action)).setOnClickListener(it -> {
			final ResultListener listener = this.listener;
			if (listener != null) {
				listener.onCancel();
			}
			// Cleared after the call so that a second tap, on either button, reaches no one until
			// a new listener is assigned.
			this.listener = null;
		});
		((TextView) getRootView().findViewById(R.id.tv_setting_confirm)).setOnClickListener(it -> {
			final ResultListener listener = this.listener;
			if (listener != null) {
				listener.onConfirm();
			}
			this.listener = null;
		});
	}
	
	@Override
	public void lazyLoad() {
	}
	
	@Override
	public void createObserver() {
	}
	
	@Override
	public int getLayoutId() {
		return 2131558525;
	}
	
	public ResultListener listener;

	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	@Override
	public void clearViewCache() {
		this.viewCache.clear();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Empties viewCache after base teardown, so no views are held once the view is gone.
		clearViewCache();
	}
	
	/**
	 * 选择结果回调
	 */
	public interface ResultListener {
		void onCancel();
		
		void onConfirm();
	}
}
