/*
 * Short-video list screen backed by ShortVideoModel and a data-bound layout. initData gives the
 * recycler view a two-column vertical staggered grid, and lazyLoad routes to loadVideos; no
 * observers are registered here.
 */
package com.prironor.sdjk.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prironor.sdjk.R;
import com.prironor.sdjk.databinding.FrgShortVideoLayoutBinding;
import com.prironor.sdjk.ui.base.fragment.BaseVmDbFragment;
import com.prironor.sdjk.ui.viewmodel.ShortVideoModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShortVideoFragment extends BaseVmDbFragment<ShortVideoModel, FrgShortVideoLayoutBinding> {
	public Map<Integer, View> viewCache= new LinkedHashMap();
	
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// Two spans, so items fill two columns and each item keeps its own height.
		getMDatabind().recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		
	}
	
	@Override
	public void lazyLoad() {
		loadVideos();
	}
	
	public final void loadVideos() {
	}
	
	@Override
	public void createObserver() {
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.frg_short_video_layout;
	}
	
	@Override
	public void clearViewCache() {
		this.viewCache.clear();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Called after base teardown, so cached views are released together with the view.
		clearViewCache();
	}

}
