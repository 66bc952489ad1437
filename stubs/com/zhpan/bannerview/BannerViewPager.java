// Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager, not served): a ViewPager2 showing the
// adapter's pages; it turns to the next page every 3 s while its lifecycle is resumed.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager extends FrameLayout {
    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<Object> adapter;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            handler.postDelayed(this, 3000);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                handler.removeCallbacks(turn);
                handler.postDelayed(turn, 3000);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                handler.removeCallbacks(turn);
            }
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    public BannerViewPager setAdapter(BaseBannerAdapter<?> adapter) {
        this.adapter = (BaseBannerAdapter<Object>) adapter;
        viewPager.setAdapter(adapter);
        return this;
    }

    /** Shows data's pages. */
    public void create(List<?> data) {
        // Only the adapter's data is set here; BannerViewPager also starts its auto-play in
        // create, but in this stub pages turn only after a resume observed through
        // setLifecycleRegistry.
        adapter.setData(data);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }
}
