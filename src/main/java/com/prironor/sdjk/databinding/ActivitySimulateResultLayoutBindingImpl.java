/*
 * Binds the mock-exam score screen: the score text shows viewModel.progress with a "分" suffix, the
 * time text shows viewModel.score, and the retrain and close buttons call the ResultNavigator.
 * Setters and field changes set bits in mDirtyFlags and request a rebind. executeBindings clears
 * the bits under the lock and refreshes texts and click listeners as separate blocks. So a new
 * navigator leaves the texts alone, and a score change leaves the listeners alone.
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
import com.prironor.sdjk.ui.activity.SimulateExerciseResultActivity;
import com.prironor.sdjk.ui.viewmodel.SimulateExerciseModel;

/**
 * Slots: 0 root, 1 score text (viewModel.progress), 2 time text (viewModel.score), 3 retrain
 * button, 4 close button (binding tags), 5 the top bar (id). Observes progress at local field 0
 * and score at 1.
 */
public class ActivitySimulateResultLayoutBindingImpl extends ActivitySimulateResultLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.MyTopBarLayout, 5);
    }
    @NonNull
    public final TextView scoreTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final View retrainBt;
    @NonNull
    public final View closeBt;

    // 0x1 progress, 0x2 score, 0x4 viewModel, 0x8 click, 0x10 invalidate all
    public long mDirtyFlags = -1L;

    public ActivitySimulateResultLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, four views found by binding tag, and the top bar found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivitySimulateResultLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is progress and 1 is score.
        super(bindingComponent, root, 2, (View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.scoreTv = (TextView) bindings[1];
        this.scoreTv.setTag(null);
        this.timeTv = (TextView) bindings[2];
        this.timeTv.setTag(null);
        this.retrainBt = (View) bindings[3];
        this.retrainBt.setTag(null);
        this.closeBt = (View) bindings[4];
        this.closeBt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in both masks, so this one bit refreshes both texts and listeners.
            mDirtyFlags = 0x10L;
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
        // 28 sets the view model and 7 sets the click handler; any other id returns false.
        if (28 == variableId) {
            setViewModel((SimulateExerciseModel) variable);
        } else if (7 == variableId) {
            setClick((SimulateExerciseResultActivity.ResultNavigator) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SimulateExerciseModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable SimulateExerciseResultActivity.ResultNavigator Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-field changes (fieldId 0) of local fields up to 1 count. Field 0 marks
        // progress; anything else marks score.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimulateExerciseModel viewModel = mViewModel;
        SimulateExerciseResultActivity.ResultNavigator click = mClick;
        // 0x17 covers progress, score, the view model and invalidate all; a click change (0x8)
        // skips this block.
        if ((dirtyFlags & 0x17L) != 0) {
            IntObservableField progress = viewModel == null ? null : viewModel.getProgress();
            StringObservableField score = viewModel == null ? null : viewModel.getScore();
            updateRegistration(0, progress);
            updateRegistration(1, score);
            // For example, progress 85 shows "85分"; a missing model or field shows an empty
            // string.
            this.scoreTv.setText(progress == null ? "" : progress.get() + "分");
            this.timeTv.setText(score == null ? "" : score.get());
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 covers click and invalidate all. The lambdas capture this pass's click, so a
            // later setClick needs a rebind to take effect; a null click removes both listeners.
            this.retrainBt.setOnClickListener(click == null ? null : v -> click.startTrainExercise());
            this.closeBt.setOnClickListener(click == null ? null : v -> click.closeActivity());
        }
    }
}
