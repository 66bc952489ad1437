/*
 * Binds the mock-exam history screen: the user name text follows the view model's userName field,
 * and the three score texts are only located for the screen to fill. A new view model, or a change
 * in userName, sets a dirty bit and requests a rebind. executeBindings clears the bits under the
 * lock, re-registers on the current field and writes the text.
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
import com.prironor.sdjk.ui.viewmodel.SimulateResultListModel;

/**
 * Slots: 0 root, 1 user name (viewModel.userName, local field 0) by binding tag; 2 to 4 the
 * average, forecast and best score texts by id.
 */
public class ActivitySimulateExerciseResultlistLayoutBindingImpl extends ActivitySimulateExerciseResultlistLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avgScoreTv, 2);
        sViewsWithIds.put(R.id.forecastScoreTv, 3);
        sViewsWithIds.put(R.id.maxScoreTv, 4);
    }
    @NonNull
    public final TextView userNameTv;

    // 0x1 userName, 0x2 viewModel, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    public ActivitySimulateExerciseResultlistLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the user name, and the three score texts found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivitySimulateExerciseResultlistLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the userName field.
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.userNameTv = (TextView) bindings[1];
        this.userNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone refreshes the user name, because the executeBindings mask includes it.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 26 is the viewModel variable's id here; any other id is refused with false.
        if (26 == variableId) {
            setViewModel((SimulateResultListModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SimulateResultListModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-field change (fieldId 0, BR._all) of local field 0 counts, and it sets 0x1.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Cleared under the lock, so a change arriving mid-pass marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimulateResultListModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            StringObservableField userName = viewModel == null ? null : viewModel.getUserName();
            updateRegistration(0, userName);
            // A null view model or null field sets null text; setText runs on every pass that
            // reaches here.
            this.userNameTv.setText(userName == null ? null : userName.get());
        }
    }
}
