/*
 * Holds the mock-exam score screen's top bar, the SimulateExerciseModel whose progress and score
 * the subclass shows, and the ResultNavigator that its two buttons call.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.ui.activity.SimulateExerciseResultActivity;
import com.prironor.sdjk.ui.viewmodel.SimulateExerciseModel;

/**
 * Base binding of the mock-exam score screen: the view model (score and time) and the click
 * handler (retrain, close).
 */
public abstract class ActivitySimulateResultLayoutBinding extends ViewDataBinding {
    /**
     * Both variables are public fields read by the getters; the subclass setters write them and
     * set their dirty bits.
     */
    @Bindable
    public SimulateExerciseModel mViewModel;
    @Bindable
    public SimulateExerciseResultActivity.ResultNavigator mClick;
    @NonNull
    public final View MyTopBarLayout;

    /**
     * The top bar is the only view stored here; the texts and buttons are fields of the subclass.
     */
    public ActivitySimulateResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View MyTopBarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.MyTopBarLayout = MyTopBarLayout;
    }

    public abstract void setViewModel(@Nullable SimulateExerciseModel viewModel);

    public abstract void setClick(@Nullable SimulateExerciseResultActivity.ResultNavigator click);

    @Nullable
    public SimulateExerciseModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public SimulateExerciseResultActivity.ResultNavigator getClick() {
        return mClick;
    }
}
