/*
 * Binds the collect-and-error screen's layout. It maps the inflated views into a bindings array,
 * creates six click listeners and attaches them on the first rebind. Every click is routed to the
 * ActionClick presenter set through setClick or setVariable. The presenter is read at click time,
 * so the listeners are attached once and never replaced. mDirtyFlags is shared between the setters
 * and executeBindings under the instance lock; executeBindings takes it and zeroes it in one step.
 */
package com.prironor.sdjk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.R;
import com.prironor.sdjk.ui.activity.CollectAndErrorQuestionActivity;

import callback.ViewClickListener;

public class ActivityCollectAndErrorLayoutBindingImpl extends ActivityCollectAndErrorLayoutBinding implements ViewClickListener.Listener {

    /**
     * Null means there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each key is placed in a fixed slot of the bindings array: slots 7 to 11 are filled this
        // way. Slots 0 to 6 are the views found by their layout tags, whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361820, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(2131363542, 9);
        sViewsWithIds.put(2131363519, 10);
        sViewsWithIds.put(2131363541, 11);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final ConstraintLayout questionLayout;
    @NonNull
    public final AppCompatButton questionButton;
    @NonNull
    public final ConstraintLayout answerLayout;
    @NonNull
    public final AppCompatButton answerButton;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback5;

    // flag 0 (0x1L): presenter, flag 1 (0x2L): invalidate all
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 12-slot array; the other constructor then casts
     * each slot to its view type.
     */
    public ActivityCollectAndErrorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityCollectAndErrorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the superclass constructor's parameter order. Slot 2 is the
        // back button and slot 5 the next button, which also get listeners. A local field count of
        // 0 means nothing observable is registered, matching onFieldChange always returning false.
        super(bindingComponent, root,  0, (View) bindings[7]
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[9]
            );
        // Clears the tag mapBindings used to find this view, here and for the five bound views
        // below.
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.questionLayout = (ConstraintLayout) bindings[1];
        this.questionLayout.setTag(null);
        this.questionButton = (AppCompatButton) bindings[3];
        this.questionButton.setTag(null);
        this.answerLayout = (ConstraintLayout) bindings[4];
        this.answerLayout.setTag(null);
        this.answerButton = (AppCompatButton) bindings[6];
        this.answerButton.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback3 = new ViewClickListener(this, 3);
        mCallback4 = new ViewClickListener(this, 4);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 2);
        mCallback6 = new ViewClickListener(this, 6);
        mCallback5 = new ViewClickListener(this, 5);
        // The listeners must exist before this call, because the rebind it schedules is the one
        // that attaches them.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with the invalidate-all bit, then requests the rebind outside
     * the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag counts as pending. After construction the flags are 0x2 until the first
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 7 is accepted; any other id returns false so the caller knows nothing was
     * stored. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setClick((CollectAndErrorQuestionActivity.ActionClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable CollectAndErrorQuestionActivity.ActionClick Presenter) {
        this.mClick = Presenter;
        synchronized(this) {
            // This only schedules a rebind. executeBindings acts on 0x2 alone, and the listeners
            // read mClick at click time, so a new presenter takes effect without any
            // rebinding.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 7 that setVariable accepts, so observers of that property are told of
        // the change.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setter that runs during the bind
        // marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, so 0x2 & 0x2 is nonzero and all six
        // listeners are set; after setClick alone they are 0x1 and nothing is set again. The
        // number given to each listener is the sourceId matched below: back button 2 goes to
        // practiceError, next button 5 to confirmClearCollect, question layout 1 to
        // showErrorSyncMenu, question button 3 to practiceCollect, answer layout 4 to
        // confirmClearError, and answer button 6 to showCollectSyncMenu.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback2);
            this.nextButton.setOnClickListener(mCallback5);
            this.questionLayout.setOnClickListener(mCallback1);
            this.questionButton.setOnClickListener(mCallback3);
            this.answerLayout.setOnClickListener(mCallback4);
            this.answerButton.setOnClickListener(mCallback6);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies mClick into a local once, so a concurrent setClick(null) cannot
        // clear it between the check and the call. A click before any presenter is set does
        // nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                CollectAndErrorQuestionActivity.ActionClick presenter = mClick;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showErrorSyncMenu();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CollectAndErrorQuestionActivity.ActionClick presenter = mClick;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.practiceError();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CollectAndErrorQuestionActivity.ActionClick presenter = mClick;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.practiceCollect();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                CollectAndErrorQuestionActivity.ActionClick presenter = mClick;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.confirmClearError();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                CollectAndErrorQuestionActivity.ActionClick presenter = mClick;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.confirmClearCollect();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                CollectAndErrorQuestionActivity.ActionClick presenter = mClick;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showCollectSyncMenu();
                }
                break;
            }
            // A sourceId outside 1 to 6 is ignored.
            default:
                break;
        }
    }
}
