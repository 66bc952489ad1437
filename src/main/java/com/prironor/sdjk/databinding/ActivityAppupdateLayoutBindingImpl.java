/*
 * Binding for the app update page, with no variables and no observed fields. The constructor maps
 * the root to slot 0 and the three texts to slots 1 to 3. executeBindings only clears the dirty
 * flag, so a rebind changes no view.
 */
package com.prironor.sdjk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.R;

/**
 * activity_appupdate_layout: the root is slot 0; the three texts are found by id. Nothing is bound.
 */
public class ActivityAppupdateLayoutBindingImpl extends ActivityAppupdateLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These indices match the casts in the constructor; mapBindings is asked for 4 slots,
        // numbered 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.versionCodeText, 1);
        sViewsWithIds.put(R.id.versionNameText, 2);
        sViewsWithIds.put(R.id.remarkText, 3);
    }
    @NonNull
    public final View rootLayout;
    /**
     * The field starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityAppupdateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityAppupdateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields, nothing is registered for change events.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 only records, for hasPendingBindings, that a rebind is pending;
            // executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
