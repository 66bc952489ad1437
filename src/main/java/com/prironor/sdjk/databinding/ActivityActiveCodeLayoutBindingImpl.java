/*
 * Keeps the VIP page's name and avatar in step with an ActiveCodeModel. Observable sources set
 * bits in mDirtyFlags through onFieldChange or setViewmodel, and each change requests a rebind.
 * executeBindings takes and clears those bits, then refreshes only the views whose bits are set.
 * Views that have no bound values are looked up by id into slots 3 to 7.
 */
package com.prironor.sdjk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.prironor.sdjk.R;
import com.prironor.sdjk.ui.viewmodel.ActiveCodeModel;
import com.prironor.sdjk.widget.CircleImageView;

import adapter.ImageBindingAdapter;

/**
 * Binds activity_active_code_layout to an ActiveCodeModel: avatar (userAva, headImgHolder) in slot 1,
 * name (userName) in slot 2; the agreement views and prices are found by id.
 */
public class ActivityActiveCodeLayoutBindingImpl extends ActivityActiveCodeLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 hold the root, avatar and name, which carry binding tags; these id-found
        // views take slots 3 to 7, matching the indices that the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agreement, 3);
        sViewsWithIds.put(R.id.cbAgreement, 4);
        sViewsWithIds.put(R.id.discountPriceTv, 5);
        sViewsWithIds.put(R.id.originPriceTv, 6);
        sViewsWithIds.put(R.id.price, 7);
    }
    @NonNull
    public final View rootLayout;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView nameText;

    // flag 0 (0x1L): userName, 1 (0x2L): userAva, 2 (0x4L): headImgHolder, 3 (0x8L): viewmodel,
    // 4 (0x10L): invalidate all
    public long mDirtyFlags = -1L;

    public ActivityActiveCodeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityActiveCodeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable slots are userName (0), userAva (1) and headImgHolder (2).
        super(bindingComponent, root, 3
            , (View) bindings[3]
            , (CompoundButton) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the invalidate-all bit is set; both masks in executeBindings include it, so
            // every bound view is refreshed.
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
        // 2 is the viewmodel variable's id (BR.activeCodeModel).
        if (2 == variableId) {
            setViewmodel((ActiveCodeModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable ActiveCodeModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 2 is BR.activeCodeModel, so listeners on that property hear the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (field id 0) to slots 0 to 2 count, and each sets bit 1 <<
        // slot; for example, a new userAva value sets 0x2.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActiveCodeModel viewModel = mViewmodel;
        // 0x19 covers userName, viewmodel and invalidate-all; a userAva change alone (0x2) skips
        // this block.
        if ((dirtyFlags & 0x19L) != 0) {
            StringObservableField userName = viewModel != null ? viewModel.getUserName() : null;
            // Re-registering moves observation to the current model's field, so replacing the
            // model stops updates from the old field.
            updateRegistration(0, userName);
            TextViewBindingAdapter.setText(this.nameText, userName != null ? userName.get() : null);
        }
        // 0x1e covers userAva, headImgHolder, viewmodel and invalidate-all.
        if ((dirtyFlags & 0x1eL) != 0) {
            LiveData<String> userAva = viewModel != null ? viewModel.getUserAva() : null;
            ObservableField<Drawable> holder = viewModel != null ? viewModel.getHeadImgHolder() : null;
            // LiveData is observed only while the binding has a lifecycle owner, so userAva
            // updates reach the avatar only after setLifecycleOwner.
            updateLiveDataRegistration(1, userAva);
            updateRegistration(2, holder);
            Drawable holderGet = holder != null ? holder.get() : null;
            ImageBindingAdapter.loadImage(this.avatarView, userAva != null ? userAva.getValue() : null, holderGet, holderGet);
        }
    }
}
