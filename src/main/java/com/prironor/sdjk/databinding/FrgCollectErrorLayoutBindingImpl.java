/*
 * Binding for a layout with no variables and no bound views besides the root, so nothing is ever
 * written to a view and hasPendingBindings always reports false.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class FrgCollectErrorLayoutBindingImpl extends FrgCollectErrorLayoutBinding {

    public FrgCollectErrorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No dirty state to set; it only schedules an empty pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as handled while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
