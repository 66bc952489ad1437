/*
 * Binds the single-test result screen. Five view model fields are shown in five texts through
 * parallel arrays: index i is text slot i + 1, local field i, dirty bit 1 << i and format i, so
 * one loop handles all five alike. The retrain and close buttons call the navigator. Setters and
 * field changes set bits and request a rebind, and executeBindings clears them under the lock,
 * refreshing texts and listeners as separate blocks.
 */
package com.prironor.sdjk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.R;
import com.prironor.sdjk.ui.activity.TrainSingleTestResultActivity;
import com.prironor.sdjk.ui.viewmodel.SingleTestModel;

/**
 * Slots: 0 root, 1 score (currentIndex), 2 time (tip), 3 passed (correctCount), 4 right
 * (wrongCount), 5 total (totalCount), 6 retrain button, 7 close button (binding tags), 8 the top
 * bar (id). The five fields are observed at local fields 0 to 4 in that order.
 */
public class ActivitySingletestLayoutBindingImpl extends ActivitySingletestLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.MyTopBarLayout, 8);
    }
    /**
     * Indexed like the fields and formats in executeBindings, and filled in the constructor from
     * slots 1 to 5.
     */
    @NonNull
    public final TextView[] fieldViews = new TextView[5];
    @NonNull
    public final View retrainBt;
    @NonNull
    public final View closeBt;

    // 0x1..0x10 the five fields, 0x20 viewModel, 0x40 navigator, 0x80 invalidate all
    public long mDirtyFlags = -1L;

    public ActivitySingletestLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, five texts and two buttons found by binding tag, and the top bar
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivitySingletestLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields, ids 0 to 4, one per text.
        super(bindingComponent, root, 5, (View) bindings[8]);
        ((View) bindings[0]).setTag(null);
        for (int i = 0; i < 5; i++) {
            fieldViews[i] = (TextView) bindings[i + 1];
            fieldViews[i].setTag(null);
        }
        this.retrainBt = (View) bindings[6];
        this.retrainBt.setTag(null);
        this.closeBt = (View) bindings[7];
        this.closeBt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in both masks, so this one bit refreshes every view.
            mDirtyFlags = 0x80L;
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
        // 28 sets the view model and 7 sets the navigator; other ids return false.
        if (28 == variableId) {
            setViewModel((SingleTestModel) variable);
        } else if (7 == variableId) {
            setNavigator((TrainSingleTestResultActivity.ExerciseNavigator) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SingleTestModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setNavigator(@Nullable TrainSingleTestResultActivity.ExerciseNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Whole-field changes (fieldId 0) of local fields up to 4 count, and field i sets bit 1 <<
        // i; for example, wrongCount at 3 sets 0x8.
        if (fieldId != 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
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
        SingleTestModel viewModel = mViewModel;
        TrainSingleTestResultActivity.ExerciseNavigator navigator = mNavigator;
        // 0xBF covers the five field bits, the view model (0x20) and invalidate all (0x80); only a
        // navigator change (0x40) skips the texts.
        if ((dirtyFlags & 0xBFL) != 0) {
            // A null model gives five nulls, which drops all five registrations and empties the
            // texts.
            ObservableField<?>[] fields = viewModel == null ? new ObservableField<?>[5] : new ObservableField<?>[]{
                    viewModel.getCurrentIndex(), viewModel.getTip(), viewModel.getCorrectCount(),
                    viewModel.getWrongCount(), viewModel.getTotalCount()};
            String[] formats = {"%s分", "%s", "通过 %s 题", "答对 %s 题", "共 %s 题"};
            for (int i = 0; i < 5; i++) {
                updateRegistration(i, fields[i]);
                // For example, correctCount holding 18 with format 2 gives "通过 18 题"; a null field
                // gives an empty string.
                fieldViews[i].setText(fields[i] == null ? "" : String.format(formats[i], fields[i].get()));
            }
        }
        if ((dirtyFlags & 0xC0L) != 0) {
            // 0xC0 covers the navigator and invalidate all. The lambdas capture this pass's
            // navigator, and a null navigator removes both listeners.
            this.retrainBt.setOnClickListener(navigator == null ? null : v -> navigator.startExercise());
            this.closeBt.setOnClickListener(navigator == null ? null : v -> navigator.close());
        }
    }
}
