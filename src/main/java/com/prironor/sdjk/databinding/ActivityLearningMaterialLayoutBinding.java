/*
 * Declares the learning-material screen binding: a content view, a recycler view and the bindable
 * LearningModel. The subclass implements setModel to store the model and schedule a rebind.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.sdjk.ui.viewmodel.LearningModel;

public abstract class ActivityLearningMaterialLayoutBinding extends ViewDataBinding {
    // variables
    @Bindable
    public LearningModel mModel;
    @NonNull
    public final View contentView;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityLearningMaterialLayoutBinding(Object _bindingComponent, View _root,int _localFieldCount
        , View contentView
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.recyclerView = recyclerView;
    }
    /**
     * The field mModel is public, but assigning it directly skips the dirty flag and rebind that
     * the subclass's setter performs.
     */
    public abstract void setModel(@Nullable LearningModel model);

}
