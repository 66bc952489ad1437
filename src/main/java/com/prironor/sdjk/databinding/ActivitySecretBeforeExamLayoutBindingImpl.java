/*
 * Shows the pre-exam paper's question count from the SecretBeforeExamModel. Setting the model, or
 * a change in its countText field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings clears the bits under the lock, re-registers on the model's current field and
 * sets the text; the list view is only located.
 */
package com.prironor.sdjk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prironor.sdjk.BR;
import com.prironor.sdjk.R;
import com.prironor.sdjk.ui.viewmodel.SecretBeforeExamModel;

/**
 * Binds the pre-exam secret paper: the count text follows secretModel.countText (local field 0).
 */
public class ActivitySecretBeforeExamLayoutBindingImpl extends ActivitySecretBeforeExamLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the list is found by id, at slot 2; slot 1, the count text, is found by binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public ActivitySecretBeforeExamLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the count text, 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySecretBeforeExamLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the countText field.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is inside the single mask of executeBindings, so this one bit is enough to
            // refresh the text.
            mDirtyFlags = 0x4L;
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
        if (BR.secretModel == variableId) {
            setSecretModel((SecretBeforeExamModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSecretModel(@Nullable SecretBeforeExamModel secretModel) {
        this.mSecretModel = secretModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secretModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-field change (BR._all) of local field 0 counts, and it sets 0x1.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SecretBeforeExamModel secretModel = mSecretModel;
        // 0x7 covers the field, the model and invalidate all, so any pending bit refreshes the
        // text. A null model or null field shows null text.
        if ((dirtyFlags & 0x7L) != 0) {
            StringObservableField countField = secretModel != null ? secretModel.getCountText() : null;
            updateRegistration(0, countField);
            TextViewBindingAdapter.setText(this.countText, countField != null ? countField.get() : null);
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until invalidateAll sets 0x4. Field
     * initializers run before the constructor body wherever they sit in the class.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
