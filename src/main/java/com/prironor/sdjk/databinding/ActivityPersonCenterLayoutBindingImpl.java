/*
 * Keeps the person-center screen's avatar and name in step with a MineViewModel. A new view model,
 * or a change in one of its three observed values, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears the bits under the lock and refreshes only the
 * views whose bits are set. Each pass re-registers on the model's current userName, userAva and
 * headImgHolder, so the listeners follow a replaced model.
 */
package com.prironor.sdjk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.prironor.sdjk.R;
import com.prironor.sdjk.ui.viewmodel.MineViewModel;
import com.prironor.sdjk.widget.CircleImageView;

import adapter.ImageBindingAdapter;

/**
 * Binds activity_person_center_layout to a MineViewModel: avatar (userAva, headImgHolder) in slot 1,
 * name (userName) in slot 2; the other views are found by id.
 */
public class ActivityPersonCenterLayoutBindingImpl extends ActivityPersonCenterLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 8 are found by id; slots 1 and 2 are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusView, 3);
        sViewsWithIds.put(R.id.actionButton, 4);
        sViewsWithIds.put(R.id.infoText, 5);
        sViewsWithIds.put(R.id.countText, 6);
        sViewsWithIds.put(R.id.dividerTop, 7);
        sViewsWithIds.put(R.id.dividerBottom, 8);
    }
    @NonNull
    public final View rootLayout;

    // flag 0 (0x1L): userName, 1 (0x2L): userAva, 2 (0x4L): headImgHolder, 3 (0x8L): mineViewModel,
    // 4 (0x10L): invalidate all
    public long mDirtyFlags = -1L;

    public ActivityPersonCenterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 the avatar, 2 the name, and 3 to 8 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityPersonCenterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, ids 0 to 2, as used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (View) bindings[3]
            , (CircleImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatButton) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            );
        this.rootLayout = (View) bindings[0];
        // Clears the binding tags once mapBindings has used them.
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them: 0x10 is in both masks of executeBindings,
            // so this one bit refreshes every view.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 19 is the MineViewModel variable's id, as in FrgMineLayoutBindingImpl.
        if (19 == variableId) {
            setMineViewModel((MineViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMineViewModel(@Nullable MineViewModel mineViewModel) {
        this.mMineViewModel = mineViewModel;
        synchronized(this) {
            // 0x8 is in both masks, so a new view model refreshes both the name and the avatar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-field changes (fieldId 0) of local fields 0 to 2 count.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // Field n sets bit 1 << n: userAva (1) sets 0x2 and headImgHolder (2) sets 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a change that arrives mid-pass marks
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel viewModel = mMineViewModel;
        // 0x19 covers the name, the view model and invalidate all. A name change sets only 0x1,
        // which passes here, while 0x1 & 0x1e is 0, so the avatar is left alone.
        if ((dirtyFlags & 0x19L) != 0) {
            StringObservableField userName = viewModel != null ? viewModel.getUserName() : null;
            // Moves the listener to the current field, or drops it when the model is null.
            updateRegistration(0, userName);
            TextViewBindingAdapter.setText(this.nameText, userName != null ? userName.get() : null);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            LiveData<String> userAva = viewModel != null ? viewModel.getUserAva() : null;
            ObservableField<Drawable> holder = viewModel != null ? viewModel.getHeadImgHolder() : null;
            updateLiveDataRegistration(1, userAva);
            updateRegistration(2, holder);
            Drawable holderGet = holder != null ? holder.get() : null;
            // The holder drawable fills both drawable arguments; a null model passes null for all
            // three values.
            ImageBindingAdapter.loadImage(this.avatarView, userAva != null ? userAva.getValue() : null, holderGet, holderGet);
        }
    }
}
