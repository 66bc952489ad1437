/*
 * Locates the short-video feed's three views by id and binds no data, so each rebind only clears
 * the dirty flags.
 */
package com.prironor.sdjk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.sdjk.widget.LoadDataLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** No variables: it only finds the three views. */
public class ActivityShortVideoDetailLayoutBindingImpl extends ActivityShortVideoDetailLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 are found by id; slot 0 is the root.
        sViewsWithIds.put(com.prironor.sdjk.R.id.dataLoadlayout, 1);
        sViewsWithIds.put(com.prironor.sdjk.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.prironor.sdjk.R.id.recyclerView, 3);
    }

    public long mDirtyFlags = -1L;

    public ActivityShortVideoDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityShortVideoDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0, (LoadDataLayout) bindings[1], (SmartRefreshLayout) bindings[2], (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flags is all that makes hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do, since only the zero test in hasPendingBindings reads it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
