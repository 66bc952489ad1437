/*
 * Binds a QuestionModel and a QuestionFragment.ClickHandler to the views of a question screen,
 * which includes a nested explain-detail binding. Setters and observable-field callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits
 * under the lock and re-reads each affected model field. It re-registers that field's observer in
 * a numbered slot and writes values only to views whose masks match the snapshot. Click callbacks
 * are built once in the constructor and route by id to _internalCallbackOnClick, which reads the
 * current listener at click time; the included explainDetail binding is executed last in each
 * pass.
 */
package com.prironor.sdjk.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prironor.sdjk.ui.fragment.QuestionFragment;
import com.prironor.sdjk.ui.viewmodel.QuestionModel;
import com.prironor.sdjk.widget.rview.RTextView;

import adapter.ImageBindingAdapter;
import callback.ViewClickListener;

public class FrgQuestionLayoutBindingImpl extends FrgQuestionLayoutBinding implements ViewClickListener.Listener {

    /**
     * Filled by the static block; tells mapBindings to inflate the included explain-detail layout
     * as its own binding at index 10.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding indices 11 to 14, for views that are located by id rather than by a
     * binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each mCallbackN is built in the constructor with id N, the same id that
     * _internalCallbackOnClick switches on; all five are attached to views only in a pass that has
     * bit 0x2000.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback3;
    /**
     * Binding index 1; this is the view that holds the include.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit layout: 0x1 to 0x400 follow observer slots 0 to 10 (0x4 is the included binding), 0x800
     * the view model, 0x1000 the listener and 0x2000 full invalidation; the constructor's
     * invalidateAll replaces the initial -1.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree into a 15-entry array (indices 0 to 14), using the include
     * and id tables, and hands it to the array constructor.
     */
    public FrgQuestionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Runs for each pending rebind. It first reads every dirty source into locals, then applies
     * each view update behind the same mask it was read under, so a default left in a local is
     * never written to a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits set by other threads while this pass runs stay in mDirtyFlags and trigger the next
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once. With a null model every field below resolves to null, so views receive null,
        // false or 0.
        QuestionModel viewModel = mViewModel;
        int answerCheckedVisibility;
        Drawable viewModelPlaceHolderGet;
        String viewModelOptionTextGet;
        BooleanObservableField viewModelFavorited;
        int viewModelSubmitVisibilityGet;
        int submitEnabledVisibility;
        String correctAnswerText;
        StringObservableField viewModelQuestionTitle;
        StringObservableField viewModelExplanation;
        BooleanObservableField viewModelShowExplanation;
        int explanationVisibility;
        // 0x2ffb covers every bit except 0x4 (included binding) and 0x1000 (listener), neither of
        // which needs a field read here.
        if ((dirtyFlags & 0x2ffbL) != 0L) {
            // 0x2801 is 0x2000 | 0x800 | 0x1: full invalidation, a new view model, or slot 0
            // changing. Each mask below follows the same pattern with its own slot bit.
            long explanationDirty = dirtyFlags & 0x2801L;
            if (explanationDirty != 0L) {
                if (viewModel != null) {
                    viewModelExplanation = viewModel.getExplainVideoUrl();
                } else {
                    viewModelExplanation = null;
                }
                // Moves slot 0's observer to the field now held by the model; passing null leaves
                // the slot with nothing to observe.
                updateRegistration(0, viewModelExplanation);
                // A null field, a null value or a zero-length value all count as empty, so
                // bottomBar is set GONE.
                boolean explanationEmpty = TextUtils.isEmpty(viewModelExplanation != null ? viewModelExplanation.get() : null);
                if (explanationDirty != 0L) {
                    dirtyFlags |= explanationEmpty ? 0x80000L : 0x40000L;
                }
                // hidden while there is no explanation
                explanationVisibility = explanationEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelExplanation = null;
                // This 0 is never applied, because the block that sets bottomBar's visibility is
                // gated by the same 0x2801 mask.
                explanationVisibility = 0;
            }
            if ((dirtyFlags & 0x2802L) != 0L) {
                if (viewModel != null) {
                    // The hasExplainAudio field object, not its value, is what
                    // explainDetail.setShowIcon receives.
                    viewModelShowExplanation = viewModel.getHasExplainAudio();
                } else {
                    viewModelShowExplanation = null;
                }
                updateRegistration(1, viewModelShowExplanation);
                if (viewModelShowExplanation != null) {
                    viewModelShowExplanation.get();
                }
            } else {
                viewModelShowExplanation = null;
            }
            long answerCheckedDirty = dirtyFlags & 0x2808L;
            if (answerCheckedDirty != 0L) {
                BooleanObservableField viewModelAnswerChecked;
                if (viewModel != null) {
                    viewModelAnswerChecked = viewModel.getAnswerChecked();
                } else {
                    viewModelAnswerChecked = null;
                }
                updateRegistration(3, viewModelAnswerChecked);
                // safeUnbox turns a null field or null value into false, which hides the
                // explain-detail root.
                boolean answerChecked = ViewDataBinding.safeUnbox(viewModelAnswerChecked != null ? viewModelAnswerChecked.get() : null);
                if (answerCheckedDirty != 0L) {
                    dirtyFlags |= answerChecked ? 0x20000L : 0x10000L;
                }
                answerCheckedVisibility = answerChecked ? View.VISIBLE : View.GONE;
            } else {
                answerCheckedVisibility = 0;
            }
            // Slots 4 and 8 share one mask, so the image reloads when either the placeholder or
            // getImageUrl changes.
            if ((dirtyFlags & 0x2910L) != 0L) {
                ObservableField<Drawable> viewModelPlaceHolder;
                StringObservableField viewModelOptionText;
                if (viewModel != null) {
                    viewModelPlaceHolder = viewModel.getPlaceHolder();
                    viewModelOptionText = viewModel.getImageUrl();
                } else {
                    viewModelPlaceHolder = null;
                    viewModelOptionText = null;
                }
                updateRegistration(4, viewModelPlaceHolder);
                updateRegistration(8, viewModelOptionText);
                if (viewModelPlaceHolder != null) {
                    viewModelPlaceHolderGet = viewModelPlaceHolder.get();
                } else {
                    viewModelPlaceHolderGet = null;
                }
                if (viewModelOptionText != null) {
                    viewModelOptionTextGet = viewModelOptionText.get();
                } else {
                    viewModelOptionTextGet = null;
                }
            } else {
                viewModelPlaceHolderGet = null;
                viewModelOptionTextGet = null;
            }
            if ((dirtyFlags & 0x2820L) != 0L) {
                if (viewModel != null) {
                    // The getAudioPlaying field object goes to explainDetail.setSelected.
                    viewModelFavorited = viewModel.getAudioPlaying();
                } else {
                    viewModelFavorited = null;
                }
                updateRegistration(5, viewModelFavorited);
                if (viewModelFavorited != null) {
                    viewModelFavorited.get();
                }
            } else {
                viewModelFavorited = null;
            }
            if ((dirtyFlags & 0x2840L) != 0L) {
                if (viewModel != null) {
                    // The getExplainText field object goes to explainDetail.setExplainText.
                    viewModelQuestionTitle = viewModel.getExplainText();
                } else {
                    viewModelQuestionTitle = null;
                }
                updateRegistration(6, viewModelQuestionTitle);
                if (viewModelQuestionTitle != null) {
                    viewModelQuestionTitle.get();
                }
            } else {
                viewModelQuestionTitle = null;
            }
            if ((dirtyFlags & 0x2880L) != 0L) {
                ObservableInt viewModelSubmitVisibility;
                if (viewModel != null) {
                    viewModelSubmitVisibility = viewModel.getSubmitVisibility();
                } else {
                    viewModelSubmitVisibility = null;
                }
                updateRegistration(7, viewModelSubmitVisibility);
                if (viewModelSubmitVisibility != null) {
                    viewModelSubmitVisibilityGet = viewModelSubmitVisibility.get();
                } else {
                    // 0 equals View.VISIBLE, so contentFrame stays shown when the model or its
                    // field is null.
                    viewModelSubmitVisibilityGet = 0;
                }
            } else {
                viewModelSubmitVisibilityGet = 0;
            }
            if ((dirtyFlags & 0x2a00L) != 0L) {
                StringObservableField viewModelCorrectAnswer;
                if (viewModel != null) {
                    viewModelCorrectAnswer = viewModel.getCorrectAnswer();
                } else {
                    viewModelCorrectAnswer = null;
                }
                updateRegistration(9, viewModelCorrectAnswer);
                // Fixed prefix plus the answer. Java string concatenation turns a null field or
                // value into the text "null" after the prefix.
                correctAnswerText = "\u7b54\u6848:  " + (viewModelCorrectAnswer != null ? viewModelCorrectAnswer.get() : null);
            } else {
                correctAnswerText = null;
            }
            // 0x2c00 is 0x2000 | 0x800 | 0x400, for slot 10.
            long submitEnabledDirty = dirtyFlags & 0x2c00L;
            if (submitEnabledDirty != 0L) {
                BooleanObservableField viewModelSubmitEnabled;
                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                } else {
                    viewModelSubmitEnabled = null;
                }
                updateRegistration(10, viewModelSubmitEnabled);
                // A null field or value counts as false and hides showAnswerButton.
                boolean submitEnabled = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.get() : null);
                if (submitEnabledDirty != 0L) {
                    dirtyFlags |= submitEnabled ? 0x8000L : 0x4000L;
                }
                submitEnabledVisibility = submitEnabled ? View.VISIBLE : View.GONE;
            } else {
                submitEnabledVisibility = 0;
            }
        } else {
            submitEnabledVisibility = 0;
            viewModelSubmitVisibilityGet = 0;
            viewModelQuestionTitle = null;
            viewModelShowExplanation = null;
            correctAnswerText = null;
            explanationVisibility = 0;
            viewModelExplanation = null;
            answerCheckedVisibility = 0;
            viewModelPlaceHolderGet = null;
            viewModelOptionTextGet = null;
            viewModelFavorited = null;
        }

        if ((dirtyFlags & 0x2801L) != 0L) {
            // explainDetail receives observable field objects for slots 0, 1, 5 and 6 rather than
            // their current values.
            this.explainDetail.setPlaceholder(viewModelExplanation);
            this.bottomBar.setVisibility(explanationVisibility);
        }
        if ((dirtyFlags & 0x2840L) != 0L) {
            this.explainDetail.setExplainText(viewModelQuestionTitle);
        }
        if ((dirtyFlags & 0x2820L) != 0L) {
            this.explainDetail.setSelected(viewModelFavorited);
        }
        if ((dirtyFlags & 0x2802L) != 0L) {
            this.explainDetail.setShowIcon(viewModelShowExplanation);
        }
        if ((dirtyFlags & 0x2808L) != 0L) {
            // The whole included layout is shown only while answerChecked is true.
            this.explainDetail.getRoot().setVisibility(answerCheckedVisibility);
        }
        if ((dirtyFlags & 0x2880L) != 0L) {
            this.contentFrame.setVisibility(viewModelSubmitVisibilityGet);
        }
        if ((dirtyFlags & 0x2a00L) != 0L) {
            TextViewBindingAdapter.setText(this.answerText, correctAnswerText);
        }
        // Only full invalidation reattaches listeners. setListener's 0x1000 bit does not need
        // this, because each callback looks up mListener when the click happens.
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.closeIcon.setOnClickListener(mCallback1);
            this.collectIcon.setOnClickListener(mCallback2);
            this.skillButton.setOnClickListener(mCallback3);
            this.issueAudioButton.setOnClickListener(mCallback4);
            this.showAnswerButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x2910L) != 0L) {
            // The same placeholder drawable is passed in both drawable argument positions.
            ImageBindingAdapter.loadImage(this.closeIcon, viewModelOptionTextGet, viewModelPlaceHolderGet, viewModelPlaceHolderGet);
        }
        if ((dirtyFlags & 0x2c00L) != 0L) {
            this.showAnswerButton.setVisibility(submitEnabledVisibility);
        }
        // Runs the included binding after this pass has handed it new fields, so its views reflect
        // the current model.
        executeBindingsOn(explainDetail);
    }
    /**
     * 0x2000 is in every mask, so the next pass re-reads all fields and reattaches the click
     * listeners; the included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        explainDetail.invalidateAll();
        requestRebind();
    }
    /**
     * Pending if this binding has any bit set or the included binding still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (explainDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only ids 25 and 14 are accepted, matching the ids the two setters notify. Any other id
     * stores nothing and returns false, and a value of the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setViewModel((QuestionModel) variable);
        }
        else if (14 == variableId) {
            setListener((QuestionFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x800 appears in every field mask, so a new model refreshes all model-driven views and moves
     * every observer slot onto the new model's fields.
     */
    @Override
    public void setViewModel(@Nullable QuestionModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * 0x1000 is in no mask in executeBindings, so the requested rebind changes no view; clicks see
     * the new listener because it is read at click time.
     */
    @Override
    public void setListener(@Nullable QuestionFragment.ClickHandler listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included binding observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        explainDetail.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called through onFieldChange for slot 0. Only fieldId 0 marks the bit; any other id returns
     * false, so no rebind is requested.
     */
    public final boolean onChangeViewModelExplanation(StringObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowExplanation(BooleanObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested by no mask in executeBindings; the included binding is run by
     * executeBindingsOn in every pass regardless.
     */
    public final boolean onChangeExplainBinding(QuestionExplainDetailLayoutBinding explainBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAnswerChecked(BooleanObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPlaceHolder(ObservableField<Drawable> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFavorited(BooleanObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelQuestionTitle(StringObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubmitVisibility(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOptionText(StringObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCorrectAnswer(StringObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubmitEnabled(BooleanObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * localFieldId is the slot number given to updateRegistration, so each case casts to the type
     * registered in that slot; an unknown slot returns false.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelExplanation((StringObservableField) object, fieldId);
        case 1 :
            return onChangeViewModelShowExplanation((BooleanObservableField) object, fieldId);
        case 2 :
            return onChangeExplainBinding((QuestionExplainDetailLayoutBinding) object, fieldId);
        case 3 :
            return onChangeViewModelAnswerChecked((BooleanObservableField) object, fieldId);
        case 4 :
            return onChangeViewModelPlaceHolder((ObservableField<Drawable>) object, fieldId);
        case 5 :
            return onChangeViewModelFavorited((BooleanObservableField) object, fieldId);
        case 6 :
            return onChangeViewModelQuestionTitle((StringObservableField) object, fieldId);
        case 7 :
            return onChangeViewModelSubmitVisibility((ObservableInt) object, fieldId);
        case 8 :
            return onChangeViewModelOptionText((StringObservableField) object, fieldId);
        case 9 :
            return onChangeViewModelCorrectAnswer((StringObservableField) object, fieldId);
        case 10 :
            return onChangeViewModelSubmitEnabled((BooleanObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Ids 1 to 5 map to closeIcon, collectIcon, skillButton, issueAudioButton and showAnswerButton
     * through mCallback1 to mCallback5. A click with no listener set is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId)
        {
            case 1: {
                QuestionFragment.ClickHandler listener = mListener;
                boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    listener.onImageClick();
                }
                break;
            }
            case 2: {
                QuestionFragment.ClickHandler listener = mListener;
                boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    listener.toggleCollect();
                }
                break;
            }
            case 3: {
                QuestionFragment.ClickHandler listener = mListener;
                boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    listener.onSkillClick();
                }
                break;
            }
            case 4: {
                QuestionFragment.ClickHandler listener = mListener;
                boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    listener.playIssueAudio();
                }
                break;
            }
            case 5: {
                QuestionFragment.ClickHandler listener = mListener;
                boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    listener.onShowAnswerClick();
                }
                break;
            }
        }
    }

    /**
     * Declares 11 observer slots (0 to 10) and passes the mapped array entries to the base class
     * in its parameter order.
     */
    public FrgQuestionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[12]
            , (QuestionExplainDetailLayoutBinding) bindings[10]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (RTextView) bindings[5]
            , (RTextView) bindings[6]
            , (RTextView) bindings[7]
            , (RTextView) bindings[8]
            , (RecyclerView) bindings[13]
            , (SmartRefreshLayout) bindings[0]
            , (View) bindings[14]
            , (View) bindings[9]
        );
        // Marks explainDetail as contained by this binding, which executeBindings then drives
        // through executeBindingsOn.
        setContainedBinding(this.explainDetail);
        // Clears the binding tags that mapBindings used to find these views; the id-located views
        // at 11 to 14 are not touched here.
        this.contentFrame.setTag(null);
        this.answerText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.closeIcon.setTag(null);
        this.collectIcon.setTag(null);
        this.skillButton.setTag(null);
        this.issueAudioButton.setTag(null);
        this.showAnswerButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.bottomBar.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Ids 1 to 5 here must match the cases in _internalCallbackOnClick.
        mCallback2 = new ViewClickListener(this, 2);
        mCallback5 = new ViewClickListener(this, 5);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback4 = new ViewClickListener(this, 4);
        mCallback3 = new ViewClickListener(this, 3);
        // Replaces the initial -1 with 0x2000 and schedules the first full pass, which also
        // attaches the five callbacks.
        invalidateAll();
    }

        static {
        // Sized 15 to match the mapBindings array. The include sits inside binding index 1 and its
        // binding goes to index 10.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(1, 
            new String[]{"question_explain_detail_layout"},
            new int[]{10}, 
            new int[]{com.prironor.sdjk.R.layout.question_explain_detail_layout});
        sIncludes = includes;
        // These four views carry no binding tag, so mapBindings finds them by id and stores them
        // at indices 11 to 14.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.prironor.sdjk.R.id.add_question_btn, 11);
        viewsWithIds.put(com.prironor.sdjk.R.id.bottom_bar, 12);
        viewsWithIds.put(com.prironor.sdjk.R.id.questions_list, 13);
        viewsWithIds.put(com.prironor.sdjk.R.id.space, 14);
        sViewsWithIds = viewsWithIds;
    }
}
