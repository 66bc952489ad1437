/*
 * Declares the view references for the collect-or-error screen binding: a frame layout, a page
 * indicator, an image view and a pager. The subclass maps the layout into an array and passes
 * those four views to this constructor, which keeps them in final fields.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCollectOrErrorLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments are stored exactly as given; the subclass supplies them already cast from its
     * bindings array.
     */
    public ActivityCollectOrErrorLayoutBinding(Object _bindingComponent, View _root,int _localFieldCount
        , FrameLayout frameLayout
        , MagicIndicator magicIndicator
        , ImageView imageView
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.magicIndicator = magicIndicator;
        this.imageView = imageView;
        this.viewPager = viewPager;
    }

}
