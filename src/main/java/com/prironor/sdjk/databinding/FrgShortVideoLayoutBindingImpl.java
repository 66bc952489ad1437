/*
 * Binding for a layout with no variables and no observed fields: the constructor maps four views
 * into an array, stores three in the base fields and keeps the root ConstraintLayout. Binding
 * passes only clear the dirty flag, because there is nothing to write to the views.
 */
package com.prironor.sdjk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.sdjk.widget.rview.RTextView;

public class FrgShortVideoLayoutBindingImpl extends FrgShortVideoLayoutBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 and becomes 0x1 in the constructor's invalidateAll; any nonzero value means a
     * pass is pending.
     */
    public long mDirtyFlags = -1L;

    /**
     * Four entries: index 0 is the root, found by binding tag, and indices 1 to 3 are found by id
     * through sViewsWithIds.
     */
    public FrgShortVideoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Zero observer slots, which is why onFieldChange always returns false.
     */
    public FrgShortVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (RTextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing to bind, so a pass only resets the flags and hasPendingBindings turns false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id without storing anything, because this binding keeps no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

        static {
        // No included layouts; only the id map for indices 1 to 3 is built.
        ViewDataBinding.IncludedLayouts includes = null;
            sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.prironor.sdjk.R.id.text_output_header, 1);
        viewsWithIds.put(com.prironor.sdjk.R.id.preview_time, 2);
        viewsWithIds.put(com.prironor.sdjk.R.id.short_video_list, 3);
        sViewsWithIds = viewsWithIds;
    }
}
