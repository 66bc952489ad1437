/*
 * Holds the views of a subject test screen and turns taps on them into calls on a
 * SubjectTestFragment.ClickHandler presenter. Construction maps the inflated tree into 25 slots,
 * hands 23 of them to the superclass fields and keeps the root and relativeRoot here, builds
 * twenty ViewClickListener objects numbered 1 to 20, and marks the binding dirty. The first
 * executeBindings pass attaches those listeners to twenty views, and _internalCallbackOnClick
 * switches on the listener id to pick the presenter call. setClick only swaps the mPresenter
 * reference, so each tap reads whatever presenter is current and nothing has to be rewired.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.R;

import callback.ViewClickListener;

/**
 * Implements ViewClickListener.Listener so the listeners built in the constructor can take this
 * binding as their target; the dispatch method is _internalCallbackOnClick.
 */
public class FrgSubjectTestLayoutBindingImpl extends FrgSubjectTestLayoutBinding implements ViewClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 21 to 24; these views are located by id rather than by a binding
     * tag, which is why the constructor does not clear their tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineView1, 21);
        sViewsWithIds.put(R.id.lineView3, 22);
        sViewsWithIds.put(R.id.lineView2, 23);
        sViewsWithIds.put(R.id.topLayout, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1; executeBindings gives it listener id 1, which calls startExcellentExerciseFlow.
     */
    @NonNull
    public final android.widget.RelativeLayout relativeRoot;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener4;
    /**
     * Each clickListenerN field holds the listener built with id N, and N matches the case number
     * in _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener2;
    @Nullable
    public final android.view.View.OnClickListener clickListener14;
    @Nullable
    public final android.view.View.OnClickListener clickListener12;
    @Nullable
    public final android.view.View.OnClickListener clickListener20;
    @Nullable
    public final android.view.View.OnClickListener clickListener10;
    @Nullable
    public final android.view.View.OnClickListener clickListener7;
    @Nullable
    public final android.view.View.OnClickListener clickListener19;
    @Nullable
    public final android.view.View.OnClickListener clickListener5;
    @Nullable
    public final android.view.View.OnClickListener clickListener17;
    @Nullable
    public final android.view.View.OnClickListener clickListener15;
    @Nullable
    public final android.view.View.OnClickListener clickListener13;
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener11;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;
    @Nullable
    public final android.view.View.OnClickListener clickListener9;
    @Nullable
    public final android.view.View.OnClickListener clickListener18;
    @Nullable
    public final android.view.View.OnClickListener clickListener8;
    @Nullable
    public final android.view.View.OnClickListener clickListener16;
    @Nullable
    public final android.view.View.OnClickListener clickListener6;

    /**
     * mapBindings walks root and fills a 25-entry array, using sViewsWithIds for slots 21 to 24
     * and the views' binding tags for the rest; the array is then unpacked by the three-argument
     * constructor.
     */
    public FrgSubjectTestLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers fix which view each field receives, so a layout change means the indexes here
     * and in sViewsWithIds must move together.
     */
    public FrgSubjectTestLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching the empty switch in onFieldChange. The casts follow
        // the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[24]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[22]
            );
        // Slots 0 to 20 were found through binding tags; clearing them leaves each view's tag free
        // for other use.
        this.examNoticeIcon.setTag(null);
        this.examNoticeText.setTag(null);
        this.flow3Icon.setTag(null);
        this.flow3Text.setTag(null);
        this.collectErrorIcon.setTag(null);
        this.collectErrorText.setTag(null);
        this.flow6Icon.setTag(null);
        this.flow6Text.setTag(null);
        this.techExpIcon.setTag(null);
        this.mustReadIcon.setTag(null);
        this.mustReadText.setTag(null);
        this.flow4Icon.setTag(null);
        this.flow4Text.setTag(null);
        // The root and relativeRoot stay in this class rather than the superclass; both come from
        // tag-based slots 0 and 1.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        this.flow7Icon.setTag(null);
        this.flow2Icon.setTag(null);
        this.flow2Text.setTag(null);
        this.simulateResultIcon.setTag(null);
        this.simulateResultText.setTag(null);
        this.flow5Layout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        clickListener4 = new ViewClickListener(this, 4);
        clickListener2 = new ViewClickListener(this, 2);
        clickListener14 = new ViewClickListener(this, 14);
        clickListener12 = new ViewClickListener(this, 12);
        clickListener20 = new ViewClickListener(this, 20);
        clickListener10 = new ViewClickListener(this, 10);
        clickListener7 = new ViewClickListener(this, 7);
        clickListener19 = new ViewClickListener(this, 19);
        clickListener5 = new ViewClickListener(this, 5);
        clickListener17 = new ViewClickListener(this, 17);
        clickListener15 = new ViewClickListener(this, 15);
        clickListener13 = new ViewClickListener(this, 13);
        clickListener3 = new ViewClickListener(this, 3);
        clickListener11 = new ViewClickListener(this, 11);
        clickListener1 = new ViewClickListener(this, 1);
        clickListener9 = new ViewClickListener(this, 9);
        clickListener18 = new ViewClickListener(this, 18);
        clickListener8 = new ViewClickListener(this, 8);
        clickListener16 = new ViewClickListener(this, 16);
        clickListener6 = new ViewClickListener(this, 6);
        // Runs after the listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    /**
     * Sets only the 0x2 bit, the one executeBindings tests, so a full rebind reattaches all twenty
     * listeners. It replaces the flags rather than ORing them, which drops a pending 0x1 bit;
     * executeBindings never reads that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, until executeBindings runs after the last
     * invalidateAll or setClick.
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
     * Entry point for setting a variable by id: id 7 goes to setClick, and any other id returns
     * false so the caller knows it was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException if the value under id 7 is not a ClickHandler.
        if (7 == variableId) {
            setClick((com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter, sets bit 0x1 and announces property 7. executeBindings never reads
     * 0x1, so the rebind this requests leaves the views alone; the new presenter takes effect on
     * the next tap because each case reads mPresenter at that moment. Passing null makes later
     * taps do nothing.
     */
    @Override
    public void setClick(@Nullable com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 7 changed, the same id setVariable
        // accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no change needs handling and every call reports
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a tap by listener id. An icon and its text share a target. The presenter is
        // copied to a local once, so the null check and the call see the same reference even if
        // setClick runs in between.
        switch(sourceId) {
            // Id 1 comes from relativeRoot.
            case 1: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                // With no presenter set the tap is ignored; every case below follows the same
                // pattern.
                if (viewModelJavaLangObjectNull) {




                    presenter.startExcellentExerciseFlow();
                }
                break;
            }
            // Ids 2 and 3 come from flow2Icon and flow2Text, and both start the same flow.
            case 2: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.startPlacesProjectOneFlow();
                }
                break;
            }
            case 3: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.startPlacesProjectOneFlow();
                }
                break;
            }
            // Ids 4 and 5 come from flow3Icon and flow3Text.
            case 4: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.startClassifyExerciseFlow();
                }
                break;
            }
            case 5: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.startClassifyExerciseFlow();
                }
                break;
            }
            // Ids 6 and 7 come from flow4Icon and flow4Text.
            case 6: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.startPlacesProjectTwoFlow();
                }
                break;
            }
            case 7: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.startPlacesProjectTwoFlow();
                }
                break;
            }
            // Ids 8 and 9 come from collectErrorIcon and collectErrorText.
            case 8: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.startCollectErrorFlow();
                }
                break;
            }
            case 9: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.startCollectErrorFlow();
                }
                break;
            }
            // Id 10 comes from the whole flow5Layout.
            case 10: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.startSimulateExamFlow();
                }
                break;
            }
            // Ids 11 and 12 come from flow6Icon and flow6Text.
            case 11: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.startOnlineShopFlow();
                }
                break;
            }
            case 12: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.startOnlineShopFlow();
                }
                break;
            }
            // Ids 13 and 14 come from simulateResultIcon and simulateResultText.
            case 13: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.startSimulateResultFlow();
                }
                break;
            }
            case 14: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.startSimulateResultFlow();
                }
                break;
            }
            // Ids 15 and 16 come from examNoticeIcon and examNoticeText.
            case 15: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.openExamNoticePage();
                }
                break;
            }
            case 16: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.openExamNoticePage();
                }
                break;
            }
            // Ids 17 and 18 come from mustReadIcon and mustReadText.
            case 17: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.openMustReadPage();
                }
                break;
            }
            case 18: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.openMustReadPage();
                }
                break;
            }
            // Id 19 comes from techExpIcon alone; no text view shares this call.
            case 19: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.openTechExpPage();
                }
                break;
            }
            // Id 20 comes from flow7Icon.
            case 20: {
                // presenter
                com.prironor.sdjk.ui.fragment.SubjectTestFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean viewModelJavaLangObjectNull = false;
                // presenter != null



                viewModelJavaLangObjectNull = (presenter) != (null);
                if (viewModelJavaLangObjectNull) {




                    presenter.startSecretBeforeExamFlow();
                }
                break;
            }
        }
    }

    /**
     * Copies and clears the dirty bits in one locked step, so a setClick arriving during the pass
     * sets a fresh bit and schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the invalidateAll bit is present. For example, right
        // after construction the bits are 0x2, this test passes and all twenty views get their
        // listeners, while a lone later setClick leaves 0x1, which fails the test.
        if ((dirtyFlags & 0x2L) != 0) {
            // An icon and its text get different listener objects with different ids, even where
            // both end in the same presenter call.
            this.examNoticeIcon.setOnClickListener(clickListener15);
            this.examNoticeText.setOnClickListener(clickListener16);
            this.flow3Icon.setOnClickListener(clickListener4);
            this.flow3Text.setOnClickListener(clickListener5);
            this.collectErrorIcon.setOnClickListener(clickListener8);
            this.collectErrorText.setOnClickListener(clickListener9);
            this.flow6Icon.setOnClickListener(clickListener11);
            this.flow6Text.setOnClickListener(clickListener12);
            this.techExpIcon.setOnClickListener(clickListener19);
            this.mustReadIcon.setOnClickListener(clickListener17);
            this.mustReadText.setOnClickListener(clickListener18);
            this.flow4Icon.setOnClickListener(clickListener6);
            this.flow4Text.setOnClickListener(clickListener7);
            // The whole relativeRoot area uses id 1.
            this.relativeRoot.setOnClickListener(clickListener1);
            this.flow7Icon.setOnClickListener(clickListener20);
            this.flow2Icon.setOnClickListener(clickListener2);
            this.flow2Text.setOnClickListener(clickListener3);
            this.simulateResultIcon.setOnClickListener(clickListener13);
            this.simulateResultText.setOnClickListener(clickListener14);
            // flow5Layout is wired as a single unit with id 10, with no separate icon or text.
            this.flow5Layout.setOnClickListener(clickListener10);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
