/*
 * Binding for the column list layout, with no variables. It finds excellentHeader and
 * excellentPanel by id, and each rebind only clears its pending flag.
 */
package com.prironor.sdjk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prironor.sdjk.R;

/**
 * Binds the column list layout. It has no variables: the screens fill the list themselves.
 */
public class ActivityClassifyExerciseLayoutBindingImpl extends ActivityClassifyExerciseLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.excellentHeader, 1);
        sViewsWithIds.put(R.id.excellentPanel, 2);
    }

    public ActivityClassifyExerciseLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the root in 0, excellentHeader in 1 and excellentPanel in 2, as
        // sViewsWithIds numbers them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityClassifyExerciseLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // This sets the single flag 0x1, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Instance initializers run after super() and before the rest of the constructor, so this
     * all-ones value is set before invalidateAll narrows it to 0x1, even though the field is
     * declared last.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
