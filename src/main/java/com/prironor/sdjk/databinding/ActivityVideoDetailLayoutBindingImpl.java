/*
 * Binds the video detail layout to a VideoDetailModel. The favorite ObservableBoolean drives
 * ImageBindingAdapter.applyState on five views, and the video URL field supplies btnNext's text.
 * setVideoDetailModel and the change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the bits, re-reads the affected fields, re-registers
 * them under slots 0 and 1, and writes the views.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import adapter.ImageBindingAdapter;

public class ActivityVideoDetailLayoutBindingImpl extends ActivityVideoDetailLayoutBinding  {

    /**
     * There are no included layouts, so mapBindings only has views to find.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids to slots 6 to 13, the views located by id; slots 0 to 5 are the bound
        // views, located by their binding tags and cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363642, 6);
        sViewsWithIds.put(2131361895, 7);
        sViewsWithIds.put(2131363556, 8);
        sViewsWithIds.put(2131363633, 9);
        sViewsWithIds.put(2131363648, 10);
        sViewsWithIds.put(2131363640, 11);
        sViewsWithIds.put(2131362275, 12);
        sViewsWithIds.put(2131363647, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bound views the base class does not expose: durationText2 in slot 3 and btnStar2 in slot 5,
     * with rootLayout in slot 0.
     */
    @NonNull
    public final android.widget.TextView durationText2;
    @NonNull
    public final android.widget.TextView btnStar2;

    /**
     * mapBindings fills 14 slots from the inflated root, and the next constructor casts them into
     * fields.
     */
    public ActivityVideoDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityVideoDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for favorite and 1 for the video URL.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.prironor.sdjk.video.LandLayoutVideo) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags mapBindings used to locate the bound views.
        this.durationText.setTag(null);
        this.btnPlay.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationText2 = (android.widget.TextView) bindings[3];
        this.durationText2.setTag(null);
        this.btnStar2 = (android.widget.TextView) bindings[5];
        this.btnStar2.setTag(null);
        this.btnNext.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first pass reads both model fields.
        invalidateAll();
    }

    /**
     * 0x8 is in both masks, 0xd and 0xe, so setting it alone makes every block run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * 32 is the only variable id accepted here; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setVideoDetailModel((com.prironor.sdjk.ui.viewmodel.VideoDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both masks, so a new model re-reads favorite and video URL and moves both
     * registrations to the new model's fields.
     */
    @Override
    public void setVideoDetailModel(@Nullable com.prironor.sdjk.ui.viewmodel.VideoDetailModel videoDetailModel) {
        this.mVideoDetailModel = videoDetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Slot 0 is the favorite observable and slot 1 the video URL field, as registered in
     * executeBindings; a true result requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoDetailModelFavorite((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVideoDetailModelVideoUrl((StringObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed; it sets bit 0x1, which only mask 0xd includes.
     */
    public final boolean onChangeVideoDetailModelFavorite(ObservableBoolean VideoDetailModelFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which only mask 0xe includes, so a URL change does not re-apply the favorite
     * state.
     */
    public final boolean onChangeVideoDetailModelVideoUrl(StringObservableField VideoDetailModelVideoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 favorite, 0x2 video URL, 0x4 model, 0x8 full rebind. Example: a favorite change
     * alone gives 0x1, so only the 0xd blocks run and btnNext's text is left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so changes made during the pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean booleanField0 = false;
        com.prironor.sdjk.ui.viewmodel.VideoDetailModel videoDetailModel = mVideoDetailModel;
        java.lang.String stringField1 = null;
        ObservableBoolean videoDetailModelField4Favorite = null;
        StringObservableField videoDetailModelField6VideoUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (videoDetailModel != null) {
                        // read videoDetailModel.favorite
                        videoDetailModelField4Favorite = videoDetailModel.getFavorite();
                    }
                    // Moves slot 0's listener to the current favorite observable; a null model
                    // passes null, and the slot stops observing.
                    updateRegistration(0, videoDetailModelField4Favorite);

                // With no model or field, booleanField0 stays false, and that false is applied to
                // all five views.
                if (videoDetailModelField4Favorite != null) {
                    // read videoDetailModel.favorite.get()
                    booleanField0 = videoDetailModelField4Favorite.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (videoDetailModel != null) {
                        // read videoDetailModel.videoUrl
                        videoDetailModelField6VideoUrl = videoDetailModel.getVideoUrl();
                    }
                    updateRegistration(1, videoDetailModelField6VideoUrl);

                if (videoDetailModelField6VideoUrl != null) {
                    // read videoDetailModel.videoUrl.get()
                    stringField1 = videoDetailModelField6VideoUrl.get();
                }
            }
        }
        // Same mask as the read above, so booleanField0 always holds the value just read whenever
        // this block runs.
        if ((dirtyFlags & 0xdL) != 0) {
            ImageBindingAdapter.applyState(this.durationText, booleanField0);
            ImageBindingAdapter.applyState(this.btnPlay, booleanField0);
            ImageBindingAdapter.applyState(this.durationText2, booleanField0);
            ImageBindingAdapter.applyState(this.btnStar2, booleanField0);
            ImageBindingAdapter.applyState(this.btnNext, booleanField0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // btnNext gets both the favorite state and, here, the URL string as its text; a null
            // model, field or value sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNext, stringField1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
