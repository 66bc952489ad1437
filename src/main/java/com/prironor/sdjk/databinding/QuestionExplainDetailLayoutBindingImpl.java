/*
 * Binds a question-explanation layout to five observable variables. showIcon toggles the sound and
 * right icons, selected drives their selected look through ImageBindingAdapter, explainText fills
 * explainView, and an empty or non-empty placeholder hides or shows the badge and video cover.
 * Setters and field-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits, reads each variable whose bit or the 0x20
 * invalidate-all bit is set, and writes only the affected views. Remark is stored but never read
 * during a pass.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.prironor.sdjk.BR;
import com.prironor.sdjk.R;

import adapter.ImageBindingAdapter;

/**
 * Dirty bits are 0x1 showIcon, 0x2 selected, 0x4 explainText, 0x8 remark, 0x10 placeholder and
 * 0x20 everything.
 */
public class QuestionExplainDetailLayoutBindingImpl extends QuestionExplainDetailLayoutBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 13 hold views found by ID. Slots 0 to 5 are the root and the five views whose
        // properties executeBindings writes, and the constructor reads them by those fixed
        // indices.
        sViewsWithIds.put(R.id.labelView, 6);
        sViewsWithIds.put(R.id.contentView, 7);
        sViewsWithIds.put(R.id.titleView, 8);
        sViewsWithIds.put(R.id.ratingBar, 9);
        sViewsWithIds.put(R.id.numberView, 10);
        sViewsWithIds.put(R.id.rateText, 11);
        sViewsWithIds.put(R.id.tipView, 12);
        sViewsWithIds.put(R.id.nameView, 13);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView badgeView;

    public QuestionExplainDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 covers slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public QuestionExplainDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves local field ids 0 to 4, matching the updateRegistration calls in the
        // setters and the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (com.prironor.sdjk.widget.rating.WeikRatingBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.prironor.sdjk.widget.RadiusImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.badgeView.setTag(null);
        // Tags are cleared on every view this binding writes to, following the root and badge
        // above.
        this.soundButton.setTag(null);
        this.rightIcon.setTag(null);
        this.explainView.setTag(null);
        this.videoCover.setTag(null);
        setRootTag(root);
        // Schedules the first pass so views reflect the variables before any setter runs; with all
        // variables null, that pass hides both icons, the badge and the cover.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every branch test in executeBindings includes 0x20, so this one bit forces all
                // views to be recomputed.
                mDirtyFlags = 0x20L;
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
        // Ids 24, 21, 11 and 33 are the same ones the matching setters pass to
        // notifyPropertyChanged; any id not listed returns false without changing state.
        if (24 == variableId) {
            setShowIcon((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (21 == variableId) {
            setSelected((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (11 == variableId) {
            setExplainText((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (20 == variableId) {
            setRemark((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (33 == variableId) {
            setPlaceholder((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowIcon(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowIcon) {
        // Registers the new field as local field 0, so its later set calls arrive at onFieldChange
        // case 0 and mark bit 0x1.
        updateRegistration(0, ShowIcon);
        this.mShowIcon = ShowIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the showIcon property changed, then queues a pass
        // instead of running it now.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Selected) {
        // Same sequence as setShowIcon, with local field 1, bit 0x2 and property id 21.
        updateRegistration(1, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setExplainText(@Nullable androidx.databinding.ObservableField<java.lang.String> ExplainText) {
        updateRegistration(2, ExplainText);
        this.mExplainText = ExplainText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Only stores the field: there is no registration, dirty bit or rebind. executeBindings reads
     * no remark value, so changing it alters no view.
     */
    public void setRemark(@Nullable androidx.databinding.ObservableField<java.lang.String> Remark) {
        this.mRemark = Remark;
    }
    @Override
    public void setPlaceholder(@Nullable androidx.databinding.ObservableField<java.lang.String> Placeholder) {
        updateRegistration(4, Placeholder);
        this.mPlaceholder = Placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by the local field id given to updateRegistration; ids outside
        // 0 to 4 return false.
        switch (localFieldId) {
            case 0 :
                return onShowIconChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onExplainTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onRemarkChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onPlaceholderChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onShowIconChanged(androidx.databinding.ObservableField<java.lang.Boolean> ShowIcon, int fieldId) {
        // Only a whole-object change marks the bit; ObservableField.set reports BR._all, and any
        // other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> Selected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onExplainTextChanged(androidx.databinding.ObservableField<java.lang.String> ExplainText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemarkChanged(androidx.databinding.ObservableField<java.lang.String> Remark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No mask in executeBindings contains 0x8, so this bit alone updates no view.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPlaceholderChanged(androidx.databinding.ObservableField<java.lang.String> Placeholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so the pass keeps using the same field objects even
        // if a setter replaces one meanwhile.
        androidx.databinding.ObservableField<java.lang.Boolean> showIcon = mShowIcon;
        androidx.databinding.ObservableField<java.lang.Boolean> selected = mSelected;
        androidx.databinding.ObservableField<java.lang.String> explainText = mExplainText;
        androidx.databinding.ObservableField<java.lang.String> placeholder = mPlaceholder;
        int androidxDatabindingViewDataBindingSafeUnboxShowIconViewVISIBLEViewGONE = 0;
        boolean virtualRemoteShowIcon = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        java.lang.String explainTextValue = null;
        int textUtilsIsEmptyPlaceholderViewGONEViewVISIBLE = 0;
        boolean textUtilsIsEmptyPlaceholderValue = false;

        if ((dirtyFlags & 0x21L) != 0) {

            // safeUnbox maps a null field or a null value to false, so an unset showIcon, for
            // example, yields View.GONE for both icons.
            virtualRemoteShowIcon = androidx.databinding.ViewDataBinding.safeUnbox(showIcon != null ? showIcon.get() : null);
            if((dirtyFlags & 0x21L) != 0) {
                if(virtualRemoteShowIcon) {
                        // These bits go into the local copy only; nothing later in this method
                        // tests 0x40 or 0x80.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showIcon.get())
                androidxDatabindingViewDataBindingSafeUnboxShowIconViewVISIBLEViewGONE = ((virtualRemoteShowIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(selected.get())
                androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected != null ? selected.get() : null);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                    // read explainText.get()
                    explainTextValue = (explainText != null) ? explainText.get() : null;
        }
        // Runs when the placeholder bit 0x10 or the invalidate-all bit 0x20 is set.
        if ((dirtyFlags & 0x30L) != 0) {



                java.lang.String placeholderGet = null;
                if(placeholder != null) {
                    // read placeholder.get()
                    placeholderGet = placeholder.get();
                }


                // read TextUtils.isEmpty(placeholder.get())
                textUtilsIsEmptyPlaceholderValue = android.text.TextUtils.isEmpty(placeholderGet);
            if((dirtyFlags & 0x30L) != 0) {
                if(textUtilsIsEmptyPlaceholderValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read TextUtils.isEmpty(placeholder.get()) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyPlaceholderViewGONEViewVISIBLE = ((textUtilsIsEmptyPlaceholderValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The adapter receives null when explainText or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explainView, explainTextValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Badge and cover always receive the same visibility value.
            this.badgeView.setVisibility(textUtilsIsEmptyPlaceholderViewGONEViewVISIBLE);
            this.videoCover.setVisibility(textUtilsIsEmptyPlaceholderViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // One visibility value drives both icons.
            this.soundButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowIconViewVISIBLEViewGONE);
            this.rightIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Selected state is applied to both icons whether they are shown or hidden.
            ImageBindingAdapter.setLeftIconSelected(this.soundButton, androidxDatabindingViewDataBindingSafeUnboxSelected);
            ImageBindingAdapter.setRightIconSelected(this.rightIcon, androidxDatabindingViewDataBindingSafeUnboxSelected);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
