/*
 * Holds the mock-exam history screen's three score texts and the SimulateResultListModel that the
 * subclass binds into the user name.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.ui.viewmodel.SimulateResultListModel;

/**
 * Base binding of the mock-exam history: the view model (user name) and the three score texts
 * the screen fills from the score summary.
 */
public abstract class ActivitySimulateExerciseResultlistLayoutBinding extends ViewDataBinding {
    /**
     * Read back by getViewModel; the subclass setter writes it and marks it dirty.
     */
    @Bindable
    public SimulateResultListModel mViewModel;
    @NonNull
    public final TextView avgScoreTv;
    @NonNull
    public final TextView forecastScoreTv;
    @NonNull
    public final TextView maxScoreTv;

    /**
     * The score texts come from bindings slots 2 to 4; the subclass keeps the user name text
     * itself.
     */
    public ActivitySimulateExerciseResultlistLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView avgScoreTv, TextView forecastScoreTv, TextView maxScoreTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avgScoreTv = avgScoreTv;
        this.forecastScoreTv = forecastScoreTv;
        this.maxScoreTv = maxScoreTv;
    }

    /**
     * Implementations store the model, notify id 26 and request a rebind.
     */
    public abstract void setViewModel(@Nullable SimulateResultListModel viewModel);

    @Nullable
    public SimulateResultListModel getViewModel() {
        return mViewModel;
    }
}
