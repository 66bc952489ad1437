/*
 * Binds a profile-style screen to a MineViewModel and a MineFragment.MineActions handler: it shows
 * a label that depends on the logged-in flag, a user name and an avatar image, and turns eleven
 * views' clicks into handler calls. Setting the view model or handler, or a change in one of four
 * observed view-model fields, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits and refreshes only the views whose masks match. Click listeners
 * are attached once, on the full invalidation the constructor triggers, and they read mHandler at
 * click time, so a later handler change needs no rebind to take effect.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ImageBindingAdapter;
import callback.ViewClickListener;

/**
 * Implements ViewClickListener.Listener so the eleven listeners built in the constructor can route
 * clicks back into _internalCallbackOnClick with their source id.
 */
public class FrgMineLayoutBindingImpl extends FrgMineLayoutBinding implements ViewClickListener.Listener {

    /**
     * Null because mapBindings is given no included layouts to bind for this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots 14 to 36 of the bindings array, for views found by id
        // alone; slots 0 to 13 are filled by mapBindings from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363537, 14);
        sViewsWithIds.put(2131363626, 15);
        sViewsWithIds.put(2131363671, 16);
        sViewsWithIds.put(2131361967, 17);
        sViewsWithIds.put(2131363653, 18);
        sViewsWithIds.put(2131363670, 19);
        sViewsWithIds.put(2131363654, 20);
        sViewsWithIds.put(2131362253, 21);
        sViewsWithIds.put(2131363655, 22);
        sViewsWithIds.put(2131362074, 23);
        sViewsWithIds.put(2131363659, 24);
        sViewsWithIds.put(2131362261, 25);
        sViewsWithIds.put(2131363652, 26);
        sViewsWithIds.put(2131363630, 27);
        sViewsWithIds.put(2131361969, 28);
        sViewsWithIds.put(2131363629, 29);
        sViewsWithIds.put(2131363656, 30);
        sViewsWithIds.put(2131362229, 31);
        sViewsWithIds.put(2131361970, 32);
        sViewsWithIds.put(2131363657, 33);
        sViewsWithIds.put(2131363093, 34);
        sViewsWithIds.put(2131363094, 35);
        sViewsWithIds.put(2131363658, 36);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Button whose click goes to callback 10, which calls handler.logout() directly.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView12;
    /**
     * Both shows the label chosen from viewModel.loggedIn and, when clicked, goes to callback 4,
     * which calls navigateToMain.
     */
    @NonNull
    public final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    /**
     * Each mCallbackN is built with id N, and executeBindings decides which view gets it; for
     * example, mCallback11 goes to logoutMenu and ends in showLogOffDialog.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    /**
     * Inflation entry point: mapBindings walks root and fills a 37-slot array (slots 0 to 36) from
     * the binding tags and sViewsWithIds before the three-argument constructor casts each slot.
     */
    public FrgMineLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public FrgMineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable fields, matching registration ids 0 to 3 used in
        // executeBindings and onFieldChange; the other arguments hand bindings slots to the base
        // class's view fields in its constructor order.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.prironor.sdjk.widget.rview.RTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.prironor.sdjk.widget.rview.RTextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.prironor.sdjk.widget.rview.RTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.prironor.sdjk.widget.rview.RTextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.prironor.sdjk.widget.rview.RTextView) bindings[35]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.prironor.sdjk.widget.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (com.prironor.sdjk.widget.rview.RTextView) bindings[27]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[24]
            , (com.prironor.sdjk.widget.rview.RTextView) bindings[19]
            , (com.prironor.sdjk.widget.rview.RTextView) bindings[16]
            );
        // Clears the binding tags once mapBindings has used them to place these views in the
        // bindings array.
        this.accountItem.setTag(null);
        this.clickItemTitle.setTag(null);
        this.clickItemTitleRel.setTag(null);
        this.clickItemTitleStart.setTag(null);
        this.contactMenu.setTag(null);
        this.feedbackMenu.setTag(null);
        this.imgHead.setTag(null);
        this.logoutMenu.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.materialMenu.setTag(null);
        this.quickPassMenu.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback9 = new ViewClickListener(this, 9);
        mCallback5 = new ViewClickListener(this, 5);
        mCallback6 = new ViewClickListener(this, 6);
        mCallback2 = new ViewClickListener(this, 2);
        mCallback10 = new ViewClickListener(this, 10);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback7 = new ViewClickListener(this, 7);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback11 = new ViewClickListener(this, 11);
        mCallback8 = new ViewClickListener(this, 8);
        mCallback4 = new ViewClickListener(this, 4);
        // Called last, after every view field and listener is assigned, because the bind it
        // requests reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value; bit 0x40 is part of every mask in
                // executeBindings, so this one bit refreshes every view and reattaches all
                // listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit 0x10, which no
            // executeBindings mask tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 18 and 19 are the ones setHandler and setViewModel pass to notifyPropertyChanged;
        // any other id returns false. A value of the wrong type for a known id fails the cast with
        // ClassCastException.
        if (18 == variableId) {
            setHandler((com.prironor.sdjk.ui.fragment.MineFragment.MineActions) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.prironor.sdjk.ui.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.prironor.sdjk.ui.fragment.MineFragment.MineActions Handler) {
        // The handler is read at click time by _internalCallbackOnClick, so bit 0x10 drives no
        // view update in executeBindings; while the handler is null, every click does nothing.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.prironor.sdjk.ui.viewmodel.MineViewModel ViewModel) {
        // Bit 0x20 is in the 0x61, 0x62 and 0x6c masks, so a new view model rereads all three
        // groups, re-registers their observables in place of the old model's, and refreshes the
        // label, name and avatar.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 for loggedIn, 1 for UserName, 2 for UserAva, 3 for HeadImgHolder.
        // Returning true lets the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoggedIn((BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelUserAva((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHeadImgHolder((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLoggedIn(BooleanObservableField ViewModelLoggedIn, int fieldId) {
        // Only the whole-object change id BR._all marks bit 0x1; a notification for any other
        // field id is ignored and returns false.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUserName(StringObservableField ViewModelUserName, int fieldId) {
        // Same rule as for loggedIn; bit 0x2 is tested only by the 0x62 mask, so only
        // clickItemTitle is refreshed.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUserAva(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserAva, int fieldId) {
        // Bit 0x4 shares the 0x6c mask with HeadImgHolder's 0x8, so a new avatar value also
        // rereads the placeholder drawable before loadImage.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHeadImgHolder(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelHeadImgHolder, int fieldId) {
        // Bit 0x8 triggers the same avatar reload as a UserAva change.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock: a change arriving mid-bind sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoggedInText = null;
        java.lang.String viewModelUserAvaGetValue = null;
        StringObservableField viewModelUserName = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelHeadImgHolder = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserAva = null;
        BooleanObservableField viewModelLoggedIn = null;
        boolean viewModelLoggedInGet = false;
        android.graphics.drawable.Drawable viewModelHeadImgHolderGet = null;
        java.lang.String viewModelUserNameGet = null;
        // Read once into a local so all three groups below use the same view model even if
        // mViewModel changes during the pass.
        com.prironor.sdjk.ui.viewmodel.MineViewModel viewModel = mViewModel;

        // 0x6f is every bit but the handler bit. For example, a lone user-name change (0x2) enters
        // here, skips the 0x61 and 0x6c groups and runs only the 0x62 group.
        if ((dirtyFlags & 0x6fL) != 0) {


                if ((dirtyFlags & 0x61L) != 0) {

                        // With no view model, viewModelLoggedIn stays null, so updateRegistration
                        // drops any earlier observer and safeUnbox(null) gives false, which
                        // selects the false-branch string for mboundView6.
                        if (viewModel != null) {
                            // read viewModel.loggedIn
                            viewModelLoggedIn = viewModel.getLoggedIn();
                        }
                        updateRegistration(0, viewModelLoggedIn);

                        // read viewModel.loggedIn.get()
                        viewModelLoggedInGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoggedIn != null ? viewModelLoggedIn.get() : null);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelLoggedInGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // the label of mboundView6 depends on viewModel.loggedIn
                    viewModelLoggedInText = ((viewModelLoggedInGet) ? (this.mboundView6.getResources().getString(2131886109)) : (this.mboundView6.getResources().getString(2131886501)));
                }

                // 0x62 is the UserName bit plus the view-model and full-invalidation bits.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.UserName
                            viewModelUserName = viewModel.getUserName();
                        }
                        updateRegistration(1, viewModelUserName);


                        // A null field leaves viewModelUserNameGet null, and that null is what
                        // setText receives below.
                        if (viewModelUserName != null) {
                            // read viewModel.UserName.get()
                            viewModelUserNameGet = viewModelUserName.get();
                        }
                }
                if ((dirtyFlags & 0x6cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.UserAva
                            viewModelUserAva = viewModel.getUserAva();
                            // read viewModel.HeadImgHolder
                            viewModelHeadImgHolder = viewModel.getHeadImgHolder();
                        }
                        // UserAva is a LiveData, so it goes through updateLiveDataRegistration,
                        // which observes it only while a lifecycle owner is set on the binding;
                        // HeadImgHolder is an ObservableField and uses updateRegistration.
                        updateLiveDataRegistration(2, viewModelUserAva);
                        updateRegistration(3, viewModelHeadImgHolder);


                        if (viewModelUserAva != null) {
                            // read viewModel.UserAva.getValue()
                            viewModelUserAvaGetValue = viewModelUserAva.getValue();
                        }
                        if (viewModelHeadImgHolder != null) {
                            // read viewModel.HeadImgHolder.get()
                            viewModelHeadImgHolderGet = viewModelHeadImgHolder.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelLoggedInText);
        }
        // Runs only on a full invalidation, so each view gets its listener once; because the
        // listeners look up mHandler on every click, they keep working across handler changes.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.accountItem.setOnClickListener(mCallback2);
            this.clickItemTitleRel.setOnClickListener(mCallback5);
            this.clickItemTitleStart.setOnClickListener(mCallback9);
            this.mboundView1.setOnClickListener(mCallback1);
            this.contactMenu.setOnClickListener(mCallback7);
            this.feedbackMenu.setOnClickListener(mCallback3);
            this.logoutMenu.setOnClickListener(mCallback11);
            this.materialMenu.setOnClickListener(mCallback6);
            this.mboundView12.setOnClickListener(mCallback10);
            this.mboundView6.setOnClickListener(mCallback4);
            this.quickPassMenu.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clickItemTitle, viewModelUserNameGet);
        }
        // Runs when the avatar value, the placeholder or the view model changes; with a null view
        // model, loadImage receives a null URL and null drawables.
        if ((dirtyFlags & 0x6cL) != 0) {
            // api target 1

            ImageBindingAdapter.loadImage(this.imgHead, viewModelUserAvaGetValue, viewModelHeadImgHolderGet, viewModelHeadImgHolderGet);
        }
    }
    // --------------------
    // listener callback implementations
    // --------------------
    // dispatches a click by the id the listener was created with
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHandler into a local so the null check and the call use the same
        // reference. A click while no handler is set does nothing. Sources 2 and 4
        // (accountItem, mboundView6) call navigateToMain; source 3 (feedbackMenu) openFeedback.
        switch(sourceId) {
            // Source 9 comes from clickItemTitleStart.
            case 9: {
                // localize variables for thread safety
                // handler
                com.prironor.sdjk.ui.fragment.MineFragment.MineActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.openMineActivity();
                }
                break;
            }
            // Source 5 comes from clickItemTitleRel.
            case 5: {
                // localize variables for thread safety
                // handler
                com.prironor.sdjk.ui.fragment.MineFragment.MineActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.openTechExp();
                }
                break;
            }
            // Source 6 comes from materialMenu.
            case 6: {
                // localize variables for thread safety
                // handler
                com.prironor.sdjk.ui.fragment.MineFragment.MineActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.openLearningMaterial();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.prironor.sdjk.ui.fragment.MineFragment.MineActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.navigateToMain();
                }
                break;
            }
            // Source 10 comes from the mboundView12 button and calls logout directly, while
            // logoutMenu (source 11) goes through showLogOffDialog.
            case 10: {
                // localize variables for thread safety
                // handler
                com.prironor.sdjk.ui.fragment.MineFragment.MineActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.logout();
                }
                break;
            }
            // Source 1 comes from the mboundView1 container.
            case 1: {
                // localize variables for thread safety
                // handler
                com.prironor.sdjk.ui.fragment.MineFragment.MineActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onHeaderClick();
                }
                break;
            }
            // Source 7 comes from contactMenu.
            case 7: {
                // localize variables for thread safety
                // handler
                com.prironor.sdjk.ui.fragment.MineFragment.MineActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.contactCustomerService();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.prironor.sdjk.ui.fragment.MineFragment.MineActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.openFeedback();
                }
                break;
            }
            // Source 11 comes from logoutMenu.
            case 11: {
                // localize variables for thread safety
                // handler
                com.prironor.sdjk.ui.fragment.MineFragment.MineActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.showLogOffDialog();
                }
                break;
            }
            // Source 8 comes from quickPassMenu.
            case 8: {
                // localize variables for thread safety
                // handler
                com.prironor.sdjk.ui.fragment.MineFragment.MineActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.openAppUpdate();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                com.prironor.sdjk.ui.fragment.MineFragment.MineActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.navigateToMain();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loggedIn
        flag 1 (0x2L): viewModel.UserName
        flag 2 (0x4L): viewModel.UserAva
        flag 3 (0x8L): viewModel.HeadImgHolder
        flag 4 (0x10L): handler
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.loggedIn.get() is false
        flag 8 (0x100L): viewModel.loggedIn.get() is true
    flag mapping end*/
}
