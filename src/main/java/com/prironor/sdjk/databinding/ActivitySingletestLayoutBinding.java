/*
 * Holds the single-test result screen's top bar, the SingleTestModel whose five values the
 * subclass shows, and the ExerciseNavigator that its retrain and close buttons call.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.ui.activity.TrainSingleTestResultActivity;
import com.prironor.sdjk.ui.viewmodel.SingleTestModel;

/**
 * Base binding of the single-test result screen: the view model (score, time and counts) and the
 * navigator (retrain, close).
 */
public abstract class ActivitySingletestLayoutBinding extends ViewDataBinding {
    /**
     * Public fields read back by the getters; the subclass setters write them and set their dirty
     * bits.
     */
    @Bindable
    public SingleTestModel mViewModel;
    @Bindable
    public TrainSingleTestResultActivity.ExerciseNavigator mNavigator;
    @NonNull
    public final View MyTopBarLayout;

    /**
     * Only the top bar is stored here; the five texts and two buttons belong to the subclass.
     */
    public ActivitySingletestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View MyTopBarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.MyTopBarLayout = MyTopBarLayout;
    }

    public abstract void setViewModel(@Nullable SingleTestModel viewModel);

    public abstract void setNavigator(@Nullable TrainSingleTestResultActivity.ExerciseNavigator navigator);

    @Nullable
    public SingleTestModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public TrainSingleTestResultActivity.ExerciseNavigator getNavigator() {
        return mNavigator;
    }
}
