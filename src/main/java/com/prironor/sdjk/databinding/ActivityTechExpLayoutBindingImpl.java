/*
 * Concrete binding that wires both entries to click listeners and forwards each tap to whichever
 * navigator mClick holds at that moment. The constructor maps the views, creates the two listeners
 * and calls invalidateAll, whose dirty bit 0x2 makes the first executeBindings attach them.
 * setClick stores the navigator, sets bit 0x1 and requests a rebind, but executeBindings acts only
 * on 0x2 because taps read mClick directly.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prironor.sdjk.BR;
import com.prironor.sdjk.ui.activity.TechExpActivity;

import callback.ViewClickListener;

/**
 * Binds the technique experience centre: listener 1 starts the subject 1 exam, listener 2 the
 * subject 4 exam, each through the click handler set at the time of the tap.
 */
public class ActivityTechExpLayoutBindingImpl extends ActivityTechExpLayoutBinding implements ViewClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;

    public ActivityTechExpLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three slots: the root at index 0 and the two text views at 1 and 2,
        // found by their binding tags since no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityTechExpLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.subject1Exam.setTag(null);
        this.subject4Exam.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 match the sourceId branches in _internalCallbackOnClick.
        clickListener1 = new ViewClickListener(this, 1);
        clickListener2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.click == variableId) {
            setClick((TechExpActivity.TechExpNavigator) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable TechExpActivity.TechExpNavigator click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of BR.click before scheduling a rebind.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 re-attaches the listeners, so a setClick alone (bit 0x1) leaves them as
        // they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.subject1Exam.setOnClickListener(clickListener1);
            this.subject4Exam.setOnClickListener(clickListener2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local so one tap sees one navigator even if setClick runs meanwhile.
        TechExpActivity.TechExpNavigator click = mClick;
        if (click == null) {
            return;
        }
        if (sourceId == 1) {
            click.startSubject1Exam();
        } else if (sourceId == 2) {
            click.startSubject4Exam();
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
