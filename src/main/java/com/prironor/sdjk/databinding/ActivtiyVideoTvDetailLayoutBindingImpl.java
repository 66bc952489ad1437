/*
 * Binds the TV video detail layout to a VideoDetailModel. The favorite ObservableBoolean goes to
 * ImageBindingAdapter.applyState on titleTime, btnPlay, btnStar2, durationText2 and btnNext, and
 * the video URL field becomes btnNext's text. The setter and change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of the bits, re-reads only
 * the affected fields, updates their observable registrations and writes the views.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import adapter.ImageBindingAdapter;

public class ActivtiyVideoTvDetailLayoutBindingImpl extends ActivtiyVideoTvDetailLayoutBinding  {

    /**
     * There are no included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids to slots 6 to 12; slots 0 to 5 hold the bound views, which are found
        // by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363642, 6);
        sViewsWithIds.put(2131361895, 7);
        sViewsWithIds.put(2131363633, 8);
        sViewsWithIds.put(2131363648, 9);
        sViewsWithIds.put(2131363640, 10);
        sViewsWithIds.put(2131362275, 11);
        sViewsWithIds.put(2131363647, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bound views kept only here: btnStar2 in slot 3 and durationText2 in slot 5, with rootLayout
     * in slot 0.
     */
    @NonNull
    public final android.widget.TextView btnStar2;
    @NonNull
    public final android.widget.TextView durationText2;

    /**
     * 13 slots in all: 0 to 5 are the bound views and 6 to 12 the views located by id.
     */
    public ActivtiyVideoTvDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivtiyVideoTvDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: favorite in slot 0 and the video URL in slot 1.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.prironor.sdjk.video.LandLayoutVideo) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags on the bound views after mapBindings has used them.
        this.titleTime.setTag(null);
        this.btnPlay.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnStar2 = (android.widget.TextView) bindings[3];
        this.btnStar2.setTag(null);
        this.durationText2 = (android.widget.TextView) bindings[5];
        this.durationText2.setTag(null);
        this.btnNext.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 and schedules the first full pass.
        invalidateAll();
    }

    /**
     * 0x8 is in both masks, 0xd and 0xe, so every view is written on the next pass.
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
     * Accepts only variable id 32; any other id is reported as not set.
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
     * Sets bit 0x4, which is in both masks, so the next pass re-reads both fields from the new
     * model; notifyPropertyChanged(32) informs observers of this binding.
     */
    public void setVideoDetailModel(@Nullable com.prironor.sdjk.ui.viewmodel.VideoDetailModel videoDetailModel) {
        this.mVideoDetailModel = videoDetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * The slots match the updateRegistration calls: 0 is favorite and 1 is the video URL.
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
     * A change with fieldId 0 sets 0x1, so only the favorite blocks (mask 0xd) re-run.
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
     * Sets 0x2, so only the URL blocks (mask 0xe) re-run.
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
     * Example: a new model gives 0x4. Both 0x4 & 0xd and 0x4 & 0xe are nonzero, so both fields are
     * read and all six view updates run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock before reading means a change made during the pass requests
        // another pass.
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
                    // Registers the current favorite observable in slot 0, replacing the previous
                    // one; passing null leaves the slot unobserved.
                    updateRegistration(0, videoDetailModelField4Favorite);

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
                    // Registers the URL field in slot 1 the same way, replacing the previous one.
                    updateRegistration(1, videoDetailModelField6VideoUrl);

                if (videoDetailModelField6VideoUrl != null) {
                    // read videoDetailModel.videoUrl.get()
                    stringField1 = videoDetailModelField6VideoUrl.get();
                }
            }
        }
        // booleanField0 defaults to false, so a missing model or field applies false to all five
        // views.
        if ((dirtyFlags & 0xdL) != 0) {
            ImageBindingAdapter.applyState(this.titleTime, booleanField0);
            ImageBindingAdapter.applyState(this.btnPlay, booleanField0);
            ImageBindingAdapter.applyState(this.btnStar2, booleanField0);
            ImageBindingAdapter.applyState(this.durationText2, booleanField0);
            ImageBindingAdapter.applyState(this.btnNext, booleanField0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null model, field or value sets null text on btnNext.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNext, stringField1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
