/*
 * Each typed setter stores its field and calls invalidateAll; executeBindings clears the single
 * dirty bit, re-registers all five slots to the current fields and rewrites every text and the
 * result visibility. Changes inside a field arrive in onFieldChange, which sets the bit again, so
 * each pass is a full update.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prironor.sdjk.ui.activity.TrainExerciseActivity;

/**
 * Shows the bottom bar's fields: slots 0-4 are the five observable fields (title, subject name,
 * model name, question count, show result); a change of any of them rebinds all texts. A tap on
 * the model name is the listener's onToggle.
 */
public class BottomTrainExerciseLayoutBindingImpl extends BottomTrainExerciseLayoutBinding {
    /**
     * One bit for everything; set to all ones at first and to 1 by the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public BottomTrainExerciseLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    public BottomTrainExerciseLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 5 counts observable-field slots, not views; it covers the indices 0 to 4 used by
        // updateRegistration.
        super(bindingComponent, root, 5, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        titleText.setTag(null);
        modelNameText.setTag(null);
        progressText.setTag(null);
        resultText.setTag(null);
        // The mode name opens the practice modes (order, random).
        modelNameText.setOnClickListener(v -> {
            // Read at tap time, so a later setExerciseListener needs no rebind; a tap with no
            // listener does nothing.
            if (mExerciseListener != null) {
                mExerciseListener.onToggle();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // False for every id: variables are set only through the typed setters.
        return false;
    }

    @Override
    public void setTitle(@Nullable StringObservableField title) {
        mTitle = title;
        invalidateAll();
    }

    @Override
    public void setSubjectName(@Nullable StringObservableField subjectName) {
        mSubjectName = subjectName;
        invalidateAll();
    }

    @Override
    public void setModelName(@Nullable StringObservableField modelName) {
        mModelName = modelName;
        invalidateAll();
    }

    @Override
    public void setQuestionCount(@Nullable StringObservableField questionCount) {
        mQuestionCount = questionCount;
        invalidateAll();
    }

    @Override
    public void setShowResult(@Nullable BooleanObservableField showResult) {
        mShowResult = showResult;
        invalidateAll();
    }

    @Override
    public void setExerciseListener(@Nullable TrainExerciseActivity.ExerciseListener exerciseListener) {
        mExerciseListener = exerciseListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Returning true reports the change, so a rebind is scheduled.
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the fields are read, so a change during this pass sets the bit again.
            mDirtyFlags = 0;
        }
        // Moves each slot's listener to the current holder and drops any on a replaced one.
        updateRegistration(0, mTitle);
        updateRegistration(1, mSubjectName);
        updateRegistration(2, mModelName);
        updateRegistration(3, mQuestionCount);
        updateRegistration(4, mShowResult);
        TextViewBindingAdapter.setText(titleText, mTitle != null ? mTitle.get() : null);
        TextViewBindingAdapter.setText(modelNameText, mModelName != null ? mModelName.get() : null);
        // "Subject 1" and "100" show as "Subject 1/100"; with both holders null the text is "/".
        TextViewBindingAdapter.setText(progressText, (mSubjectName != null ? mSubjectName.get() : "")
                + "/" + (mQuestionCount != null ? mQuestionCount.get() : ""));
        boolean showResult = mShowResult != null && Boolean.TRUE.equals(mShowResult.get());
        // GONE when the holder is null or holds false, so the line takes no space.
        resultText.setVisibility(showResult ? View.VISIBLE : View.GONE);
    }
}
