/*
 * Concrete binding that finds both buttons by id and then does nothing further: there is no dirty
 * state, executeBindings is empty and setVariable rejects every id.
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
 * frg_login_layout binds no variable: slot 0 is the root, 1 and 2 the buttons found by id.
 */
public class FrgLoginLayoutBindingImpl extends FrgLoginLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 for the two buttons; mapBindings places the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wechatLoginBt, 1);
        sViewsWithIds.put(R.id.douyinLoginBt, 2);
    }

    public FrgLoginLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root plus the two mapped buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FrgLoginLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since no observable field is watched.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass; with empty executeBindings it changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id, so setting any variable on this binding reports it as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
