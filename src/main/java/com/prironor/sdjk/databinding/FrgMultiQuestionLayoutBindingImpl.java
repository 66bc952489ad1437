/*
 * Binds the multiple-choice question layout to a QuestionModel and routes its clicks to a
 * QuestionMultiFragment.OptionActions handler. The model's observable fields are subscribed
 * through updateRegistration, and each change sets one bit in mDirtyFlags. A later executeBindings
 * pass takes a snapshot of the bits and then clears them. It rereads only the fields whose bits
 * are set, then pushes the values into the views and into the included explain binding. The six
 * clickable views share ViewClickListener instances whose source ids select a handler call in
 * _internalCallbackOnClick.
 */
package com.prironor.sdjk.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.prironor.sdjk.R;
import com.prironor.sdjk.ui.fragment.QuestionMultiFragment;
import com.prironor.sdjk.ui.viewmodel.QuestionModel;

import adapter.ImageBindingAdapter;
import callback.ViewClickListener;

/**
 * Also acts as the click target for every ViewClickListener it creates, so one switch on the
 * source id serves all six clickable views.
 */
public class FrgMultiQuestionLayoutBindingImpl extends FrgMultiQuestionLayoutBinding implements ViewClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 14 binding slots are the tagged views in slots 0 to 9 except slot 1's include, the
        // included explain layout in slot 10, and the id-only views in slots 11 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The explain-detail include sits inside the view in slot 1 (the ConstraintLayout kept as
        // mboundView0), and its binding lands in slot 10.
        sIncludes.setIncludes(1, 
            new String[] {"question_explain_detail_layout"},
            new int[] {10},
            new int[] {R.layout.question_explain_detail_layout});
        // These views have ids but no binding expressions, so mapBindings finds them by id and
        // stores them in slots 11 to 13 for the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_icon, 11);
        sViewsWithIds.put(R.id.option_list, 12);
        sViewsWithIds.put(R.id.dividerView, 13);
    }
    /**
     * Bits 0x1 to 0x200 are observable local ids 0 to 9 (bit = 1 << id). 0x400 is a new view
     * model, 0x800 is a new handler, and 0x1000 is a full invalidation. Every access goes through
     * synchronized(this).
     */
    public long mDirtyFlags;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mTitleText2Listener;
    @Nullable
    public final android.view.View.OnClickListener mTitleText3Listener;
    @Nullable
    public final android.view.View.OnClickListener mSubmitButtonListener;
    @Nullable
    public final android.view.View.OnClickListener mTitleText4Listener;
    @Nullable
    public final android.view.View.OnClickListener mSubtitleImageListener;
    @Nullable
    public final android.view.View.OnClickListener mTitleText1Listener;

    public FrgMultiQuestionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FrgMultiQuestionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observable ids, 0 to 9, which matches the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[11]
            , (com.prironor.sdjk.databinding.QuestionExplainDetailLayoutBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.prironor.sdjk.widget.rview.RTextView) bindings[6]
            , (com.prironor.sdjk.widget.rview.RTextView) bindings[7]
            , (com.prironor.sdjk.widget.rview.RTextView) bindings[8]
            , (com.prironor.sdjk.widget.rview.RTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.view.View) bindings[13]
            );
        // Only a placeholder value, because invalidateAll at the end of the constructor overwrites
        // it with 0x1000.
        this.mDirtyFlags = -1L;
        // Registers the included binding as a child so that its rebinds go through this binding.
        setContainedBinding(this.explainLayout);
        // mapBindings located these views by their binding tags, and the tags are cleared once
        // every reference is held.
        this.containerFrame.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        this.subtitleImage.setTag(null);
        this.optionButtonOne.setTag(null);
        this.optionButtonTwo.setTag(null);
        this.optionButtonThree.setTag(null);
        this.optionButtonFour.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mTitleText2Listener = new ViewClickListener(this, 4);
        // Source ids 1 to 6 match the cases in _internalCallbackOnClick. For example, id 2 on the
        // submit button leads to submitAnswer.
        mTitleText3Listener = new ViewClickListener(this, 5);
        mSubmitButtonListener = new ViewClickListener(this, 2);
        mTitleText4Listener = new ViewClickListener(this, 6);
        mSubtitleImageListener = new ViewClickListener(this, 1);
        mTitleText1Listener = new ViewClickListener(this, 3);
        // Schedules the first full bind, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 alone is enough for a full pass because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x1000L;
        }
        // The included binding is invalidated too, since it keeps its own dirty state.
        explainLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked as well, because its pending work runs only through
        // executeBindingsOn at the end of executeBindings.
        if (explainLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 25 and 14 are the ones notified by setViewModel and setHandler. Any other id returns
        // false, so the caller knows the variable does not belong to this layout.
        if (25 == variableId) {
            setViewModel((com.prironor.sdjk.ui.viewmodel.QuestionModel) variable);
        }
        else if (14 == variableId) {
            setHandler((com.prironor.sdjk.ui.fragment.QuestionMultiFragment.OptionActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prironor.sdjk.ui.viewmodel.QuestionModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is part of every view-model mask in executeBindings, so a new model forces
            // every field to be reread and every registration to move to the new model's
            // observables.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.prironor.sdjk.ui.fragment.QuestionMultiFragment.OptionActions Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings tests 0x800, because the handler is read only when a
            // click happens.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner so that its own observations follow the
        // same lifecycle.
        explainLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and each handler sets bit 1 << id.
        // For example, id 6 (the ObservableInt) sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelSelected((BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeExplainLayout((com.prironor.sdjk.databinding.QuestionExplainDetailLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelVisibility((BooleanObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelPlaceholder((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelQuestionText((StringObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelHint((StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelAnswer((StringObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelEnabled((BooleanObservableField) object, fieldId);
        }
        return false;
    }
    // field id 0 is the "all properties" change
    public final boolean onChangeExplainLayout(com.prironor.sdjk.databinding.QuestionExplainDetailLayoutBinding ExplainLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // No mask in executeBindings tests 0x4, and the child's pending values are applied
                // by executeBindingsOn instead.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 sets 0x20, and the 0x1420 block reads getExplainVideoUrl and passes the result to
     * setPlaceholder on the included binding.
     */
    public final boolean onChangeViewModelQuestionText(StringObservableField ViewModelQuestionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionModel viewModel = mViewModel;
        StringObservableField viewModelTitle = null;
        BooleanObservableField viewModelSelected = null;
        int viewModelVisibilityViewVisibleViewGone = 0;
        StringObservableField viewModelQuestionText = null;
        int viewModelIndexGet = 0;
        String viewModelHintGet = null;
        Drawable viewModelPlaceholderGet = null;
        String viewModelAnswerText = null;
        boolean viewModelEnabledGet = false;

        // 0x17fb covers ids 0, 1 and 3 to 9, plus 0x400 and 0x1000. It leaves out 0x4 (the child)
        // and 0x800 (the handler), since neither needs a field read.
        if ((dirtyFlags & 0x17fbL) != 0) {

            // Each read block is paired with a write block further down that uses the same mask.
            // For example, a change to id 0 sets only 0x1, which reruns just this read and
            // setExplainText.
            if ((dirtyFlags & 0x1401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getExplainText();
                }
                // Moves the subscription for id 0 to the current observable. A null observable
                // leaves the id with nothing to listen to.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitle.get();
                }
            }

            if ((dirtyFlags & 0x1402L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getHasExplainAudio();
                }
                updateRegistration(1, viewModelSelected);
                if (viewModelSelected != null) {
                    viewModelSelected.get();
                }
            }

            if ((dirtyFlags & 0x1408L) != 0) {
                BooleanObservableField viewModelVisibility = null;
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getAnswered();
                }
                updateRegistration(3, viewModelVisibility);
                // safeUnbox turns a missing observable or a null value into false, and a false
                // value hides the explain layout.
                boolean viewModelVisibilityGet = safeUnbox(viewModelVisibility != null ? viewModelVisibility.get() : null);
                dirtyFlags |= viewModelVisibilityGet ? 0x4000L : 0x2000L;
                viewModelVisibilityViewVisibleViewGone = viewModelVisibilityGet ? View.VISIBLE : View.GONE;
            }

            // The placeholder (id 4) and the image url (id 7) share one block because loadImage
            // needs both, so a change to either one reloads the image.
            if ((dirtyFlags & 0x1490L) != 0) {
                ObservableField<Drawable> viewModelPlaceholder = null;
                StringObservableField viewModelHint = null;
                if (viewModel != null) {
                    // read viewModel.placeHolder
                    viewModelPlaceholder = viewModel.getPlaceHolder();
                    // read viewModel.hint
                    viewModelHint = viewModel.getImageUrl();
                }
                updateRegistration(4, viewModelPlaceholder);
                updateRegistration(7, viewModelHint);
                if (viewModelPlaceholder != null) {
                    viewModelPlaceholderGet = viewModelPlaceholder.get();
                }
                if (viewModelHint != null) {
                    viewModelHintGet = viewModelHint.get();
                }
            }

            if ((dirtyFlags & 0x1420L) != 0) {
                if (viewModel != null) {
                    // read viewModel.questionText
                    viewModelQuestionText = viewModel.getExplainVideoUrl();
                }
                updateRegistration(5, viewModelQuestionText);
                if (viewModelQuestionText != null) {
                    viewModelQuestionText.get();
                }
            }

            // The ObservableInt's value is later passed straight to setVisibility, so it must hold
            // a View visibility constant. A missing observable leaves 0, which is VISIBLE.
            if ((dirtyFlags & 0x1440L) != 0) {
                ObservableInt viewModelIndex = null;
                if (viewModel != null) {
                    // read viewModel.index
                    viewModelIndex = viewModel.getSubmitVisibility();
                }
                updateRegistration(6, viewModelIndex);
                if (viewModelIndex != null) {
                    // read viewModel.index.get()
                    viewModelIndexGet = viewModelIndex.get();
                }
            }

            if ((dirtyFlags & 0x1500L) != 0) {
                StringObservableField viewModelAnswer = null;
                if (viewModel != null) {
                    // read viewModel.answer
                    viewModelAnswer = viewModel.getCorrectAnswer();
                }
                // With no observable or a null value, string concatenation appends the text "null"
                // after the prefix.
                updateRegistration(8, viewModelAnswer);
                // read ("答案:  ") + (viewModel.answer.get())
                viewModelAnswerText = ("答案:  ") + (viewModelAnswer != null ? viewModelAnswer.get() : null);
            }

            // A missing observable or a null value unboxes to false, which disables the submit
            // button.
            if ((dirtyFlags & 0x1600L) != 0) {
                BooleanObservableField viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getLocked();
                }
                updateRegistration(9, viewModelEnabled);
                // read viewModel.enabled.get()
                viewModelEnabledGet = safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
            }
        }

        // The view updates run only after all reads are done, and each update uses the same mask
        // as the block that read its value.
        if ((dirtyFlags & 0x1401L) != 0) {
            this.explainLayout.setExplainText(viewModelTitle);
        }

        if ((dirtyFlags & 0x1420L) != 0) {
            this.explainLayout.setPlaceholder(viewModelQuestionText);
        }

        if ((dirtyFlags & 0x1402L) != 0) {
            this.explainLayout.setShowIcon(viewModelSelected);
        }

        if ((dirtyFlags & 0x1408L) != 0) {
            // This visibility applies to the included layout's root view, not to a view inside it.
            this.explainLayout.getRoot().setVisibility(viewModelVisibilityViewVisibleViewGone);
        }

        if ((dirtyFlags & 0x1440L) != 0) {
            this.containerFrame.setVisibility(viewModelIndexGet);
        }

        if ((dirtyFlags & 0x1500L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelAnswerText);
        }

        if ((dirtyFlags & 0x1600L) != 0) {
            this.submitButton.setEnabled(viewModelEnabledGet);
        }

        // The listener fields never change after construction, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.submitButton.setOnClickListener(mSubmitButtonListener);
            this.subtitleImage.setOnClickListener(mSubtitleImageListener);
            this.optionButtonOne.setOnClickListener(mTitleText1Listener);
            this.optionButtonTwo.setOnClickListener(mTitleText2Listener);
            this.optionButtonThree.setOnClickListener(mTitleText3Listener);
            this.optionButtonFour.setOnClickListener(mTitleText4Listener);
        }

        if ((dirtyFlags & 0x1490L) != 0) {
            // The same drawable is passed for both drawable arguments of loadImage.
            ImageBindingAdapter.loadImage(this.subtitleImage, viewModelHintGet, viewModelPlaceholderGet, viewModelPlaceholderGet);
        }
        // Runs last so that the included binding picks up the values set above in the same pass.
        executeBindingsOn(explainLayout);
    }

    /**
     * Local id 6 sets 0x40, which is tested by the 0x1440 block that drives containerFrame's
     * visibility.
     */
    public final boolean onChangeViewModelIndex(androidx.databinding.ObservableInt ViewModelIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 sets 0x200, which is tested by the 0x1600 block that enables or disables the
     * submit button.
     */
    public final boolean onChangeViewModelEnabled(BooleanObservableField ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 sets 0x10, which is tested by the 0x1490 image block together with the image url.
     */
    public final boolean onChangeViewModelPlaceholder(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 sets 0x100, which is tested by the 0x1500 block that rebuilds the subtitle text.
     */
    public final boolean onChangeViewModelAnswer(StringObservableField ViewModelAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 sets 0x8, which is tested by the 0x1408 block that shows or hides the explain
     * layout.
     */
    public final boolean onChangeViewModelVisibility(BooleanObservableField ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 sets 0x2, which is tested by the 0x1402 block that calls setShowIcon.
     */
    public final boolean onChangeViewModelSelected(BooleanObservableField ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 0 sets 0x1, which is tested by the 0x1401 block that calls setExplainText.
     */
    public final boolean onChangeViewModelTitle(StringObservableField ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 sets 0x80, which is tested by the 0x1490 image block.
     */
    public final boolean onChangeViewModelHint(StringObservableField ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The source ids map as follows: 1 is the subtitle image, 2 is submit, and 3 to 6 are
        // option buttons one to four. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                QuestionMultiFragment.OptionActions handler = mHandler;
                // A click with no handler set is ignored, because mHandler is read only at this
                // point.
                if (handler != null) {
                    handler.openBigImage();
                }
                break;
            }
            case 2: {
                QuestionMultiFragment.OptionActions handler = mHandler;
                if (handler != null) {
                    handler.submitAnswer();
                }
                break;
            }
            case 3: {
                QuestionMultiFragment.OptionActions handler = mHandler;
                if (handler != null) {
                    handler.toggleCollect();
                }
                break;
            }
            case 4: {
                QuestionMultiFragment.OptionActions handler = mHandler;
                if (handler != null) {
                    handler.openSkillExplain();
                }
                break;
            }
            case 5: {
                QuestionMultiFragment.OptionActions handler = mHandler;
                if (handler != null) {
                    handler.playIssueAudio();
                }
                break;
            }
            case 6: {
                QuestionMultiFragment.OptionActions handler = mHandler;
                if (handler != null) {
                    handler.showAnswer();
                }
                break;
            }
            default:
                break;
        }
    }
}
