/*
 * Abstract binding holding a banner pager, four linear layouts, four images, a tab indicator and a
 * pager container, plus one bindable view model. The constructor stores the eleven views once;
 * setViewModel is left to subclasses.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.ui.viewmodel.JKViewModel;
import com.prironor.sdjk.widget.ViewPager2Container;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base binding for the home tab: banner, car-type picker, subject tabs and pager.
 */
public abstract class FrgJkLayoutBinding extends ViewDataBinding {
    @Bindable
    public JKViewModel mViewModel;
    @NonNull
    public final BannerViewPager banner;
    /**
     * These field names start with a capital letter, unlike the rest; they match the layout ids
     * the subclass looks up, so renaming one means renaming the id as well.
     */
    @NonNull
    public final LinearLayout C1CarTypeLL;
    @NonNull
    public final LinearLayout A1CarTypeLL;
    @NonNull
    public final LinearLayout A2CarTypeLL;
    @NonNull
    public final LinearLayout DEFCarTypeLL;
    @NonNull
    public final ImageView triangleIv1;
    @NonNull
    public final ImageView triangleIv2;
    @NonNull
    public final ImageView triangleIv3;
    @NonNull
    public final ImageView triangleIv4;
    @NonNull
    public final MagicIndicator tabLayout;
    @NonNull
    public final ViewPager2Container viewPager;

    /**
     * Arguments are stored in order; the four LinearLayouts and the four ImageViews share types,
     * so a swapped argument still compiles.
     */
    public FrgJkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BannerViewPager banner
        , LinearLayout C1CarTypeLL, LinearLayout A1CarTypeLL, LinearLayout A2CarTypeLL, LinearLayout DEFCarTypeLL
        , ImageView triangleIv1, ImageView triangleIv2, ImageView triangleIv3, ImageView triangleIv4
        , MagicIndicator tabLayout
        , ViewPager2Container viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.C1CarTypeLL = C1CarTypeLL;
        this.A1CarTypeLL = A1CarTypeLL;
        this.A2CarTypeLL = A2CarTypeLL;
        this.DEFCarTypeLL = DEFCarTypeLL;
        this.triangleIv1 = triangleIv1;
        this.triangleIv2 = triangleIv2;
        this.triangleIv3 = triangleIv3;
        this.triangleIv4 = triangleIv4;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Null is allowed per the annotation.
     */
    public abstract void setViewModel(@Nullable JKViewModel viewModel);
}
