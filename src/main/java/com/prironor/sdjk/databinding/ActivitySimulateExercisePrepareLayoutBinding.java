/*
 * Holds the mock-exam preparation screen's top bar, rule texts and start button, plus the
 * SimulateExerciseModel that the subclass binds into the subject name.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.ui.viewmodel.SimulateExerciseModel;

/**
 * Base binding of the mock-exam preparation screen: the view model (subject name) and the texts
 * of the exam rule.
 */
public abstract class ActivitySimulateExercisePrepareLayoutBinding extends ViewDataBinding {
    /**
     * Public and read back by getViewModel; the subclass setter writes it before marking it dirty.
     */
    @Bindable
    public SimulateExerciseModel mViewModel;
    @NonNull
    public final View MyTopBarLayout;
    @NonNull
    public final TextView carTypeTv;
    @NonNull
    public final TextView questionCountTv;
    @NonNull
    public final TextView examTimeTv;
    @NonNull
    public final TextView passScoreTv;
    @NonNull
    public final View startExamBt;

    /**
     * Only stores the views, which come from slots 2 to 7 of the subclass's bindings array.
     */
    public ActivitySimulateExercisePrepareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View MyTopBarLayout, TextView carTypeTv, TextView questionCountTv, TextView examTimeTv,
            TextView passScoreTv, View startExamBt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.MyTopBarLayout = MyTopBarLayout;
        this.carTypeTv = carTypeTv;
        this.questionCountTv = questionCountTv;
        this.examTimeTv = examTimeTv;
        this.passScoreTv = passScoreTv;
        this.startExamBt = startExamBt;
    }

    /**
     * The subclass stores the model, sets its dirty bit, notifies the variable's id and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable SimulateExerciseModel viewModel);

    @Nullable
    public SimulateExerciseModel getViewModel() {
        return mViewModel;
    }
}
