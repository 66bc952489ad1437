/*
 * Concrete binding that looks up all eleven views by id and keeps no dirty state: invalidateAll
 * only schedules a pass, executeBindings is empty and hasPendingBindings always answers false.
 * setVariable accepts only BR.jkvm, which is routed to setViewModel; any other id is refused.
 */
package com.prironor.sdjk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.BR;
import com.prironor.sdjk.R;
import com.prironor.sdjk.ui.viewmodel.JKViewModel;
import com.prironor.sdjk.widget.ViewPager2Container;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * frg_jk_layout: slot 0 is the root, 1 to 11 the views found by id. The view model is held, no
 * view reads it.
 */
public class FrgJkLayoutBindingImpl extends FrgJkLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot map that mapBindings uses; the indices must line up with the casts in the
        // constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.C1CarTypeLL, 2);
        sViewsWithIds.put(R.id.A1CarTypeLL, 3);
        sViewsWithIds.put(R.id.A2CarTypeLL, 4);
        sViewsWithIds.put(R.id.DEFCarTypeLL, 5);
        sViewsWithIds.put(R.id.triangleIv1, 6);
        sViewsWithIds.put(R.id.triangleIv2, 7);
        sViewsWithIds.put(R.id.triangleIv3, 8);
        sViewsWithIds.put(R.id.triangleIv4, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
    }

    public FrgJkLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 and the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private FrgJkLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, otherwise construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (BannerViewPager) bindings[1]
            , (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5]
            , (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9]
            , (MagicIndicator) bindings[10]
            , (ViewPager2Container) bindings[11]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever marked dirty, so there is never pending work to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.jkvm == variableId) {
            // A value that is not a JKViewModel makes this cast throw ClassCastException; null
            // passes.
            setViewModel((JKViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable JKViewModel viewModel) {
        // Only stores the model; unlike the other bindings' setters, it neither notifies nor
        // requests a rebind.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
