/*
 * Binds the mock-exam preparation screen: only the subject name text follows the view model, and
 * the other six views are merely located. Setting the view model, or a change in its subjectName
 * field, sets a bit and requests a rebind. executeBindings clears the bits under the lock,
 * re-registers the listener on the current field and writes the text.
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
import com.prironor.sdjk.ui.viewmodel.SimulateExerciseModel;

/**
 * Slots: 0 root, 1 subject name (viewModel.subjectName, local field 0) by binding tag; 2 to 7 the
 * top bar, car type, question count, exam time, pass score and start button by id.
 */
public class ActivitySimulateExercisePrepareLayoutBindingImpl extends ActivitySimulateExercisePrepareLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.MyTopBarLayout, 2);
        sViewsWithIds.put(R.id.carTypeTv, 3);
        sViewsWithIds.put(R.id.questionCountTv, 4);
        sViewsWithIds.put(R.id.examTimeTv, 5);
        sViewsWithIds.put(R.id.passScoreTv, 6);
        sViewsWithIds.put(R.id.startExamBt, 7);
    }
    @NonNull
    public final TextView subjectTv;

    // 0x1 subjectName, 0x2 viewModel, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    public ActivitySimulateExercisePrepareLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the subject text and the six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivitySimulateExercisePrepareLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the subjectName field.
        super(bindingComponent, root, 1, (View) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6], (View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        this.subjectTv = (TextView) bindings[1];
        this.subjectTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone refreshes the text, because the mask in executeBindings includes it.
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
        // 28 is the id this binding uses for its viewModel variable; any other id is refused.
        if (28 == variableId) {
            setViewModel((SimulateExerciseModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SimulateExerciseModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's viewModel property before the rebind is requested.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is BR._all, a whole-field change; changes to other local fields or to single
        // properties are ignored.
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
            // Taken and cleared under the lock, so a change during this pass is kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimulateExerciseModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            StringObservableField subjectName = viewModel == null ? null : viewModel.getSubjectName();
            updateRegistration(0, subjectName);
            // setText is called directly on every pass that reaches here, even when the text has
            // not changed. A null model or null field gives null text.
            this.subjectTv.setText(subjectName == null ? null : subjectName.get());
        }
    }
}
