/*
 * Binds the collect-or-error layout, which has no variables or observed fields. It maps five views
 * into a bindings array, hands four of them to the superclass and keeps the root itself. The dirty
 * flags only record whether a first pass is still pending. executeBindings clears them and writes
 * nothing to any view.
 */
package com.prironor.sdjk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityCollectOrErrorLayoutBindingImpl extends ActivityCollectOrErrorLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 come from these keys; slot 0 is the root, found by its tag, which the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363290, 1);
        sViewsWithIds.put(2131362241, 2);
        sViewsWithIds.put(2131363580, 3);
        sViewsWithIds.put(2131363661, 4);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public long mDirtyFlags = -1L;

    public ActivityCollectOrErrorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityCollectOrErrorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the frame layout and slot 1 the indicator, so the argument order differs from
        // the slot order.
        super(bindingComponent, root,  0, (FrameLayout) bindings[2]
            , (MagicIndicator) bindings[1]
            , (ImageView) bindings[3]
            , (ViewPager2) bindings[4]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; it keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
