/*
 * Binds the video layout to a VideoModel and keeps the visibility of two views in step with two
 * observable flags on it. setVideoModel stores the model and sets a dirty bit, and each observed
 * flag change sets its own bit through onFieldChange. executeBindings then reads the bits,
 * re-registers observation on the flag objects the current model returns, and shows or hides
 * actionText and emptyView. Bits 0x1 and 0x2 stand for the two flag fields, 0x4 for the model and
 * 0x8 for a full rebind, all changed under synchronized(this).
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.R;

public class FrgVideoLayoutBindingImpl extends FrgVideoLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven views are found by id, and the id named videoRecyclerView fills slot 6, which
        // becomes the videoList field. Slot 0, the root, and slots 1 and 2, emptyView and
        // actionText, are found by binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadDataView, 3);
        sViewsWithIds.put(R.id.linearContainer, 4);
        sViewsWithIds.put(R.id.bannerView, 5);
        sViewsWithIds.put(R.id.videoRecyclerView, 6);
        sViewsWithIds.put(R.id.recyclerFirst, 7);
        sViewsWithIds.put(R.id.frameFirst, 8);
        sViewsWithIds.put(R.id.frameThird, 9);
        sViewsWithIds.put(R.id.frameSecond, 10);
        sViewsWithIds.put(R.id.emptyLayout, 11);
        sViewsWithIds.put(R.id.titleText, 12);
        sViewsWithIds.put(R.id.recyclerSecond, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FrgVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots, numbered 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FrgVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: index 0 for firstFlag and index 1 for secondFlag, the same
        // indexes that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zhpan.bannerview.BannerViewPager) bindings[5]
            , (com.prironor.sdjk.widget.LoadDataLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.prironor.sdjk.widget.rview.RTextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These two views were located by tag, so their tags are cleared; the views located by id
        // keep theirs.
        this.actionText.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the 0xd and 0xe masks, so a full rebind recomputes both
                // visibilities even when no model is set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 34 is the one setVideoModel announces; any other id returns false, and a value of the
        // wrong type makes the cast throw.
        if (34 == variableId) {
            setVideoModel((com.prironor.sdjk.ui.viewmodel.VideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoModel(@Nullable com.prironor.sdjk.ui.viewmodel.VideoModel VideoModel) {
        // Replacing the model sets 0x4, which both masks include, so on the next pass both flags
        // are re-read from the new model and observation moves to its fields.
        this.mVideoModel = VideoModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Indexes 0 and 1 match the registrations made in executeBindings, and the cast assumes
        // the registered object is a BooleanObservableField. A true return makes the library
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoModelFirstFlag((BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeVideoModelSecondFlag((BooleanObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 so the next pass recomputes emptyView's visibility; only field id 0 counts,
     * and any other id returns false and leaves the flags alone.
     */
    public final boolean onChangeVideoModelFirstFlag(BooleanObservableField VideoModelFirstFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the firstFlag handler, but with bit 0x2, which drives actionText.
     */
    public final boolean onChangeVideoModelSecondFlag(BooleanObservableField VideoModelSecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets a new bit for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or a flag is null: each boolean stays false, which
        // later maps to GONE.
        boolean videoModelFirstFlagGet = false;
        com.prironor.sdjk.ui.viewmodel.VideoModel videoModel = mVideoModel;
        boolean videoModelSecondFlagGet = false;
        int videoModelFirstFlagVideoModelFirstFlagVisibilityVISIBLEVideoModelFirstFlagVisibilityGONE = 0;
        BooleanObservableField videoModelFirstFlag = null;
        BooleanObservableField videoModelSecondFlag = null;
        int videoModelSecondFlagVideoModelSecondFlagVisibilityVISIBLEVideoModelSecondFlagVisibilityGONE = 0;

        // 0xf covers every input bit; with none of them set, the computation block is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd joins the full-rebind, model and firstFlag bits. For example, if only secondFlag
            // changed, dirtyFlags is 0x2, 0x2 & 0xd is 0, and both this block and emptyView's
            // update are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (videoModel != null) {
                        // read videoModel.firstFlag
                        videoModelFirstFlag = videoModel.getFirstFlag();
                    }
                    // Observes, at index 0, the flag object the model now holds; passing null when
                    // there is no model or no flag drops any earlier observation, so an old
                    // model's flag no longer triggers rebinds.
                    updateRegistration(0, videoModelFirstFlag);

                    // A null flag object leaves the value false, which maps to GONE below.
                    if (videoModelFirstFlag != null) {
                        // read videoModel.firstFlag.get()
                        videoModelFirstFlagGet = ViewDataBinding.safeUnbox(videoModelFirstFlag.get());
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(videoModelFirstFlagGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read videoModel.firstFlag.get() ? View.VISIBLE : View.GONE
                    videoModelFirstFlagVideoModelFirstFlagVisibilityVISIBLEVideoModelFirstFlagVisibilityGONE = ((videoModelFirstFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe joins the full-rebind, model and secondFlag bits; a new model sets 0x4, which
            // passes both this test and the one above.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (videoModel != null) {
                        // read videoModel.secondFlag
                        videoModelSecondFlag = videoModel.getSecondFlag();
                    }
                    // Same re-registration as for firstFlag, at index 1 for secondFlag.
                    updateRegistration(1, videoModelSecondFlag);

                    if (videoModelSecondFlag != null) {
                        // read videoModel.secondFlag.get()
                        videoModelSecondFlagGet = ViewDataBinding.safeUnbox(videoModelSecondFlag.get());
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(videoModelSecondFlagGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read videoModel.secondFlag.get() ? View.VISIBLE : View.GONE
                    videoModelSecondFlagVideoModelSecondFlagVisibilityVISIBLEVideoModelSecondFlagVisibilityGONE = ((videoModelSecondFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Uses the same mask as the computation block, so a value applied here was computed in
        // this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            // actionText is shown only when secondFlag holds true.
            this.actionText.setVisibility(videoModelSecondFlagVideoModelSecondFlagVisibilityVISIBLEVideoModelSecondFlagVisibilityGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // emptyView is shown when firstFlag holds true; false or null hides it with GONE, so
            // it takes no space.
            this.emptyView.setVisibility(videoModelFirstFlagVideoModelFirstFlagVisibilityVISIBLEVideoModelFirstFlagVisibilityGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoModel.firstFlag
        flag 1 (0x2L): videoModel.secondFlag
        flag 2 (0x4L): videoModel
        flag 3 (0x8L): null
        flag 4 (0x10L): videoModel.firstFlag.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): videoModel.firstFlag.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): videoModel.secondFlag.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): videoModel.secondFlag.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
