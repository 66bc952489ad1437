/*
 * Binds the learning-material layout, showing a title built from the LearningModel's name.
 * setModel and changes to the observed name field set dirty bits. executeBindings then reads the
 * bits, re-registers the name field as local field 0, formats the title through
 * Resources.getString with the name as its argument, and sets it on titleText. Because the name
 * field is watched, the title updates without another setModel call.
 */
package com.prironor.sdjk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.sdjk.ui.viewmodel.LearningModel;

public class ActivityLearningMaterialLayoutBindingImpl extends ActivityLearningMaterialLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 come from these keys; slots 0 and 1, the root and the title text, are
        // found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361820, 2);
        sViewsWithIds.put(2131363157, 3);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatTextView titleText;

    // flag 0 (0x1L): model.name, flag 1 (0x2L): model, flag 2 (0x4L): invalidate all
    public long mDirtyFlags = -1L;

    public ActivityLearningMaterialLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityLearningMaterialLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one registration slot, used for the model's name
        // field.
        super(bindingComponent, root,  1, (View) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own passes the 0x7 mask in executeBindings, so the title is rebuilt.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the same one setModel passes to notifyPropertyChanged.
        if (17 == variableId) {
            setModel((LearningModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LearningModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 also passes the 0x7 mask, so a new model has its name read again and the field
            // registration moves to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelName((StringObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets flag 0x1 and returns true to request a rebind; any other id is ignored.
     */
    public final boolean onChangeModelName(StringObservableField ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        LearningModel model = mModel;
        // formatted title text
        String modelNameGet = null;

        // Example: a name change sets 0x1, and 0x1 & 0x7 is nonzero, so the name is read again.
        // The same holds for 0x2 and 0x4, so any dirty bit rebuilds the title.
        if ((dirtyFlags & 0x7L) != 0) {
            // model.name
            StringObservableField modelName = null;
            if (model != null) {
                modelName = model.getName();
            }
            // Registering null when the model or its field is absent drops the watch on the
            // previous field, so a replaced model's name no longer triggers rebinds.
            updateRegistration(0, modelName);
            if (modelName != null) {
                modelNameGet = modelName.get();
            }
            // getString runs even when the model or its name is null, so the title is still
            // formatted, with a null argument.
            modelNameGet = titleText.getResources().getString(2131886319, modelNameGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelNameGet);
        }
    }
}
