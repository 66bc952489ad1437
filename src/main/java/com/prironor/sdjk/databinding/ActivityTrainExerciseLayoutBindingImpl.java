/*
 * Binds the train-exercise screen to a TrainExerciseModel and an ExerciseListener. The setters and
 * the observable-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, reads only the model fields whose bits are
 * set, and pushes them into the views and into the included bottom layout binding. Each observable
 * field it reads is registered under a fixed slot number, so a later change comes back through
 * onFieldChange, which sets the matching bit again. The four buttons share one click path: each
 * ViewClickListener carries a source id that _internalCallbackOnClick turns into a listener call.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ViewClickListener;

/**
 * Implements ViewClickListener.Listener so the four click callbacks created in the constructor can
 * call back into _internalCallbackOnClick with their source id.
 */
public class ActivityTrainExerciseLayoutBindingImpl extends ActivityTrainExerciseLayoutBinding implements ViewClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The one included layout sits inside the view in binding slot 0, and its binding object
        // goes into slot 8 of the array that mapBindings fills; 15 is the total slot count, the
        // same number passed to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"bottom_train_exercise_layout"},
            new int[] {8},
            new int[] {com.prironor.sdjk.R.layout.bottom_train_exercise_layout});
        // Maps view resource ids to binding slots 7 and 9 to 14, so mapBindings can fill those
        // slots by looking views up by id rather than by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363537, 7);
        sViewsWithIds.put(2131363536, 9);
        sViewsWithIds.put(2131362056, 10);
        sViewsWithIds.put(2131363653, 11);
        sViewsWithIds.put(2131363661, 12);
        sViewsWithIds.put(2131363654, 13);
        sViewsWithIds.put(2131363220, 14);
    }
    // click callbacks, by source id
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated root once and returns 15 slots holding the views and the
     * included binding; the next constructor casts them and hands them to the base class.
     */
    public ActivityTrainExerciseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityTrainExerciseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, 0 to 6, that onFieldChange handles; each cast must
        // match the view type in the layout or construction fails with a ClassCastException.
        super(bindingComponent, root, 7
            , (com.prironor.sdjk.databinding.BottomTrainExerciseLayoutBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (com.prironor.sdjk.widget.rview.RTextView) bindings[4]
            , (com.prironor.sdjk.widget.rview.RTextView) bindings[5]
            , (com.prironor.sdjk.widget.rview.RTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            );
        // Links the included bottom binding to this one as its container; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings below also forward to it.
        setContainedBinding(this.bottomLayout);
        // Clears the tags mapBindings used to locate these bound views; rootLayout is slot 0 and
        // overlayView is slot 1.
        this.contentLayout.setTag(null);
        this.nextBtn.setTag(null);
        this.submitBtn.setTag(null);
        this.prevBtn.setTag(null);
        this.rootLayout.setTag(null);
        this.toggleBtn.setTag(null);
        this.overlayView.setTag(null);
        // Stores this binding as the root view's tag so it can be found again from the root.
        setRootTag(root);
        // Each callback carries the source id that _internalCallbackOnClick switches on: 1
        // previous, 2 next, 3 submit, 4 toggle. They are attached to the buttons only during a
        // full rebind in executeBindings.
        mCallback2 = new ViewClickListener(this, 2);
        mCallback4 = new ViewClickListener(this, 4);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback3 = new ViewClickListener(this, 3);
        // Sets only bit 0x200 and schedules the first pass, which reads every model field and
        // attaches the click listeners.
        invalidateAll();
    }

    /**
     * Replacing the earlier bits with 0x200 loses nothing, because every mask checked in
     * executeBindings includes 0x200.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        bottomLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if the included bottom binding
     * still has some.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter. 12 and 23 are the two ids handled here;
     * any other id returns false, so the caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setTrainExerciseModel((com.prironor.sdjk.ui.viewmodel.TrainExerciseModel) variable);
        }
        else if (23 == variableId) {
            setExerciseListener((com.prironor.sdjk.ui.activity.TrainExerciseActivity.ExerciseListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x80 is in every model-field mask (0x281, 0x284, 0x298, 0x2a0 and 0x2c0). A new model
     * therefore makes the next pass re-read all of its fields and move each registration to the
     * new model's observables.
     */
    @Override
    public void setTrainExerciseModel(@Nullable com.prironor.sdjk.ui.viewmodel.TrainExerciseModel TrainExerciseModel) {
        this.mTrainExerciseModel = TrainExerciseModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that property 12 changed; the views themselves are
        // updated later, in executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x100 appears only in mask 0x300, which forwards the listener to the bottom binding. The
     * click callbacks read mExerciseListener at click time, so they use a new listener even before
     * the rebind runs.
     */
    @Override
    public void setExerciseListener(@Nullable com.prironor.sdjk.ui.activity.TrainExerciseActivity.ExerciseListener ExerciseListener) {
        this.mExerciseListener = ExerciseListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Forwarded so the included binding observes with the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered through updateRegistration changes. localFieldId is the
     * slot used at registration: 0 showResult, 1 the included bottom binding, 2 title, 3
     * questionCount, 4 subjectName, 5 modelName, 6 loading. A true result asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrainExerciseModelShowResult((BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeBottomLayout((com.prironor.sdjk.databinding.BottomTrainExerciseLayoutBinding) object, fieldId);
            case 2 :
                return onChangeTrainExerciseModelTitle((StringObservableField) object, fieldId);
            case 3 :
                return onChangeTrainExerciseModelQuestionCount((StringObservableField) object, fieldId);
            case 4 :
                return onChangeTrainExerciseModelSubjectName((StringObservableField) object, fieldId);
            case 5 :
                return onChangeTrainExerciseModelModelName((StringObservableField) object, fieldId);
            case 6 :
                return onChangeTrainExerciseModelLoading((BooleanObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the data binding id for "all properties" and sets bit 0x1, which reaches
     * executeBindings through mask 0x281; any other field id returns false and changes nothing.
     */
    public final boolean onChangeTrainExerciseModelShowResult(BooleanObservableField TrainExerciseModelShowResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 and returns true, so a whole-object change of the included binding requests a
     * rebind pass.
     */
    public final boolean onChangeBottomLayout(com.prironor.sdjk.databinding.BottomTrainExerciseLayoutBinding BottomLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which feeds mask 0x284: the title field is re-read and forwarded to the bottom
     * binding.
     */
    public final boolean onChangeTrainExerciseModelTitle(StringObservableField TrainExerciseModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which feeds mask 0x298 (progress text) and mask 0x288 (question count
     * forwarded to the bottom binding).
     */
    public final boolean onChangeTrainExerciseModelQuestionCount(StringObservableField TrainExerciseModelQuestionCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which feeds masks 0x298 and 0x290, so a subject name change rebuilds the
     * progress text and forwards the field.
     */
    public final boolean onChangeTrainExerciseModelSubjectName(StringObservableField TrainExerciseModelSubjectName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which feeds only mask 0x2a0.
     */
    public final boolean onChangeTrainExerciseModelModelName(StringObservableField TrainExerciseModelModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which feeds mask 0x2c0; that block recomputes the four visibilities.
     */
    public final boolean onChangeTrainExerciseModelLoading(BooleanObservableField TrainExerciseModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block runs only if its mask shares a bit with the snapshot. A title change alone (0x4)
     * touches just the title block and its forwarding, while 0x80 or 0x200 re-runs everything tied
     * to the model.
     */
    @Override
    public void executeBindings() {
        // Bits: 0x1 showResult, 0x2 bottom binding, 0x4 title, 0x8 questionCount, 0x10
        // subjectName, 0x20 modelName, 0x40 loading, 0x80 model, 0x100 listener, 0x200 full
        // rebind.
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the variables once into locals keeps the whole pass on one model and one
        // listener, even if a setter runs meanwhile.
        com.prironor.sdjk.ui.viewmodel.TrainExerciseModel trainExerciseModel = mTrainExerciseModel;
        com.prironor.sdjk.ui.activity.TrainExerciseActivity.ExerciseListener exerciseListener = mExerciseListener;
        BooleanObservableField showResultField = null;
        StringObservableField titleField = null;
        StringObservableField questionCountField = null;
        StringObservableField subjectNameField = null;
        java.lang.String progressText = null;
        StringObservableField modelNameField = null;
        int contentVisibility = 0x0;
        int toggleVisibility = 0x0;
        int bottomLayoutVisibility = 0x0;

        // 0x2fd is the union of the model-field masks below; it leaves out 0x2 and 0x100, which
        // need no model read.
        if ((dirtyFlags & 0x2fdL) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                if (trainExerciseModel != null) {
                    showResultField = trainExerciseModel.getShowResult();
                }
                // Moves slot 0's listener from the previous field to this one; with a null model
                // this passes null, and the slot is left unobserved.
                updateRegistration(0, showResultField);
                // value is read but not used here
                if (showResultField != null) {
                    showResultField.get();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                if (trainExerciseModel != null) {
                    titleField = trainExerciseModel.getTitle();
                }
                updateRegistration(2, titleField);
                if (titleField != null) {
                    titleField.get();
                }
            }
            // Both fields are read together because the progress text needs both, so a change to
            // either one (0x8 or 0x10) rebuilds it.
            if ((dirtyFlags & 0x298L) != 0) {
                if (trainExerciseModel != null) {
                    questionCountField = trainExerciseModel.getQuestionCount();
                    subjectNameField = trainExerciseModel.getSubjectName();
                }
                updateRegistration(3, questionCountField);
                updateRegistration(4, subjectNameField);
                // Example: subject name "3" and count "20" give "3/20". A null field or value is
                // concatenated as the text null, giving "null/20".
                java.lang.String questionCount = questionCountField != null ? questionCountField.get() : null;
                java.lang.String prefix = (subjectNameField != null ? subjectNameField.get() : null) + "/";
                progressText = prefix + questionCount;
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                if (trainExerciseModel != null) {
                    modelNameField = trainExerciseModel.getModelName();
                }
                updateRegistration(5, modelNameField);
                if (modelNameField != null) {
                    modelNameField.get();
                }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                BooleanObservableField loadingField = null;
                if (trainExerciseModel != null) {
                    loadingField = trainExerciseModel.getLoading();
                }
                updateRegistration(6, loadingField);
                // safeUnbox turns a null Boolean into false, so a missing loading field or value
                // counts as not loading.
                boolean trainExerciseModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(loadingField != null ? loadingField.get() : null);
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(trainExerciseModelLoadingGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                // When loading is true, the toggle button, content and overlay are VISIBLE and the
                // bottom layout is GONE. When it is false, the toggle is GONE, the content and
                // overlay are INVISIBLE (they still take space) and the bottom layout is VISIBLE.
                toggleVisibility = ((trainExerciseModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                contentVisibility = ((trainExerciseModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                bottomLayoutVisibility = ((trainExerciseModelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // This guard uses the same mask as the block that computed the visibilities, so their zero
        // (VISIBLE) defaults are never applied.
        if ((dirtyFlags & 0x2c0L)!= 0) {
            this.bottomLayout.getRoot().setVisibility(bottomLayoutVisibility);
            this.contentLayout.setVisibility(contentVisibility);
            this.toggleBtn.setVisibility(toggleVisibility);
            this.overlayView.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x284L) != 0) {
                // Passes the observable field object itself, not its current value.
                bottomLayout.setTitle(titleField);
        }
        if ((dirtyFlags & 0x290L) != 0) {
                bottomLayout.setSubjectName(subjectNameField);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
                bottomLayout.setModelName(modelNameField);
        }
        // Forwarded when there is a new listener (0x100) or a full rebind (0x200).
        if ((dirtyFlags & 0x300L) != 0) {
                bottomLayout.setExerciseListener(exerciseListener);
        }
        if ((dirtyFlags & 0x288L) != 0) {
                bottomLayout.setQuestionCount(questionCountField);
        }
        if ((dirtyFlags & 0x281L) != 0) {
                bottomLayout.setShowResult(showResultField);
        }
        // The listeners are set only on a full rebind, because the callback objects never change
        // after construction.
        if ((dirtyFlags & 0x200L) != 0) {
            this.nextBtn.setOnClickListener(mCallback2);
            this.submitBtn.setOnClickListener(mCallback3);
            this.prevBtn.setOnClickListener(mCallback1);
            this.toggleBtn.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x298L) != 0) {
            // Same 0x298 mask as the block that built progressText, so nextBtn only gets text that
            // was computed in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextBtn, progressText);
        }
        // Runs the included binding's pending work now, after all of its variables have been set
        // in this pass.
        executeBindingsOn(bottomLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean exerciseListenerJavaLangObjectNull = false;
        com.prironor.sdjk.ui.activity.TrainExerciseActivity.ExerciseListener exerciseListener = mExerciseListener;

        switch(sourceId) {
            case 2: {
                exerciseListenerJavaLangObjectNull = (exerciseListener) != (null);
                if (exerciseListenerJavaLangObjectNull) {
                    exerciseListener.onNext();
                }
                break;
            }
            case 4: {
                exerciseListenerJavaLangObjectNull = (exerciseListener) != (null);
                if (exerciseListenerJavaLangObjectNull) {
                    exerciseListener.onToggle();
                }
                break;
            }
            case 1: {
                exerciseListenerJavaLangObjectNull = (exerciseListener) != (null);
                if (exerciseListenerJavaLangObjectNull) {
                    exerciseListener.onPrevious();
                }
                break;
            }
            case 3: {
                exerciseListenerJavaLangObjectNull = (exerciseListener) != (null);
                if (exerciseListenerJavaLangObjectNull) {
                    exerciseListener.onSubmit();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
