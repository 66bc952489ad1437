/*
 * Placeholder fragment with no data loading, observers or lazy work: it only names its layout and
 * empties viewCache when its view is destroyed.
 */
package com.prironor.sdjk.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.prironor.sdjk.ui.base.fragment.BaseVmFragment;
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EmptyViewFragment extends BaseVmFragment<BaseViewModel> {
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
	}
	
	@Override
	public void lazyLoad() {
	}
	
	@Override
	public void createObserver() {
	}
	
	@Override
	public int getLayoutId() {
		return 2131558529;
	}

	public Map<Integer, View> viewCache= new LinkedHashMap();

	@Override
	public void clearViewCache() {
		this.viewCache.clear();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs after the base teardown so that no cached View outlives the destroyed hierarchy.
		clearViewCache();
	}

}
