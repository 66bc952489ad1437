/*
 * Binds the main screen to MainModel. The menu layout's visibility follows showMenu, nameText2
 * shows userName, and the avatar is loaded from userAva together with the headImgHolder drawable.
 * The four observables are registered as local fields 0 to 3, and each change sets its own dirty
 * bit through onFieldChange; setMainModel sets 0x10 and invalidateAll sets 0x20. executeBindings
 * takes the bits under the lock and recomputes only the groups whose mask they hit. It then
 * applies each result under the same mask, so an unrelated change leaves the other views alone.
 */
package com.prironor.sdjk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.prironor.sdjk.common.SingleLiveData;
import com.prironor.sdjk.ui.viewmodel.MainModel;
import com.prironor.sdjk.widget.CircleImageView;
import com.prironor.sdjk.widget.rview.RTextView;

import adapter.ImageBindingAdapter;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 7 come from these keys; slots 0 to 3 are found by tag, and the constructor
        // clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362001, 4);
        sViewsWithIds.put(2131363669, 5);
        sViewsWithIds.put(2131363661, 6);
        sViewsWithIds.put(2131362280, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameText2;

    // flags 0-3: showMenu, userName, headImgHolder, userAva; flag 4 (0x10L): mainModel; flag 5 (0x20L): invalidate all
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives one registration slot each to showMenu, userName,
        // headImgHolder and userAva. Slot 1 is the menu layout and slot 2 the avatar.
        super(bindingComponent, root,  4, (View) bindings[4]
            , (CircleImageView) bindings[2]
            , (FrameLayout) bindings[7]
            , (RelativeLayout) bindings[1]
            , (ViewPager2) bindings[6]
            , (RTextView) bindings[5]
            );
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText2 = (TextView) bindings[3];
        this.nameText2.setTag(null);
        this.menuLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside all three masks in executeBindings (0x31, 0x32 and 0x3c), so
                // every view is updated.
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
        // Id 16 matches the one setMainModel reports through notifyPropertyChanged.
        if (16 == variableId) {
            setMainModel((MainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainModel(@Nullable MainModel mainModel) {
        this.mMainModel = mainModel;
        synchronized(this) {
            // 0x10 is also in all three masks, so a new model has every field read again and each
            // registration moved to the new model's observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the ids passed to updateRegistration and
        // updateLiveDataRegistration in executeBindings; each cast relies on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeMainModelShowMenu((SingleLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeMainModelUserName((StringObservableField) object, fieldId);
            case 2 :
                return onChangeMainModelHeadImgHolder((ObservableField<Drawable>) object, fieldId);
            case 3 :
                return onChangeMainModelUserAva((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets a bit only when fieldId is 0, and then returns true to request a rebind; any other id
     * returns false.
     */
    public final boolean onChangeMainModelShowMenu(SingleLiveData<Boolean> MainModelShowMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 is covered only by the userName mask 0x32, so a name change refreshes nameText2 and
     * nothing else.
     */
    public final boolean onChangeMainModelUserName(StringObservableField MainModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * headImgHolder (0x4) and userAva (0x8) share the 0x3c group, so a change to either reads both
     * again and reloads the avatar.
     */
    public final boolean onChangeMainModelHeadImgHolder(ObservableField<Drawable> MainModelHeadImgHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMainModelUserAva(MutableLiveData<String> MainModelUserAva, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mainModel
        MainModel mainModel = mMainModel;
        // showMenu ? VISIBLE : GONE
        int menuLayoutVISIBLEViewGONE = 0;
        // mainModel.userName.get()
        String mainModelUserNameGet;
        // mainModel.headImgHolder.get()
        Drawable mainModelHeadImgHolderGet;
        // mainModel.userAva.getValue()
        String mainModelUserAvaGetValue;

        // 0x3f covers every bit, so this outer test passes whenever anything is dirty, and the
        // inner masks pick the groups to recompute. The visibility starts at 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x3fL) != 0) {
            long showMenuFlags = dirtyFlags & 0x31L;
            if (showMenuFlags != 0) {
                // mainModel.showMenu
                LiveData<Boolean> mainModelShowMenu;
                if (mainModel != null) {
                    mainModelShowMenu = mainModel.getShowMenu();
                } else {
                    mainModelShowMenu = null;
                }
                updateLiveDataRegistration(0, mainModelShowMenu);
                // safeUnbox turns a null model, a null LiveData or a null value into false, so the
                // menu stays hidden until showMenu holds true.
                boolean showMenu = ViewDataBinding.safeUnbox(mainModelShowMenu != null ? mainModelShowMenu.getValue() : null);
                if (showMenuFlags != 0) {
                    if (showMenu) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Example: showMenu true leaves 0 (VISIBLE), while false or null gives GONE.
                if (!showMenu) {
                    menuLayoutVISIBLEViewGONE = View.GONE;
                }
            }
            // Only bits 0x2, 0x10 and 0x20 reach here. For example, a userName change alone (0x2)
            // skips the showMenu and avatar groups.
            if ((dirtyFlags & 0x32L) != 0) {
                // mainModel.userName
                StringObservableField mainModelUserName;
                if (mainModel != null) {
                    mainModelUserName = mainModel.getUserName();
                } else {
                    mainModelUserName = null;
                }
                // Registering the current field, or null, replaces any earlier registration in
                // slot 1, so edits to a replaced model's name stop marking this binding.
                updateRegistration(1, mainModelUserName);
                if (mainModelUserName != null) {
                    mainModelUserNameGet = mainModelUserName.get();
                } else {
                    mainModelUserNameGet = null;
                }
            } else {
                mainModelUserNameGet = null;
            }
            // Both observables are fetched and registered together because bits 0x4, 0x8, 0x10 and
            // 0x20 all land in 0x3c.
            if ((dirtyFlags & 0x3cL) != 0) {
                // mainModel.headImgHolder
                ObservableField<Drawable> mainModelHeadImgHolder;
                // mainModel.userAva
                MutableLiveData<String> mainModelUserAva;
                if (mainModel != null) {
                    mainModelHeadImgHolder = mainModel.getHeadImgHolder();
                    mainModelUserAva = mainModel.getUserAva();
                } else {
                    mainModelUserAva = null;
                    mainModelHeadImgHolder = null;
                }
                updateRegistration(2, mainModelHeadImgHolder);
                updateLiveDataRegistration(3, mainModelUserAva);
                if (mainModelHeadImgHolder != null) {
                    mainModelHeadImgHolderGet = mainModelHeadImgHolder.get();
                } else {
                    mainModelHeadImgHolderGet = null;
                }
                if (mainModelUserAva != null) {
                    mainModelUserAvaGetValue = mainModelUserAva.getValue();
                } else {
                    mainModelUserAvaGetValue = null;
                }
            } else {
                mainModelHeadImgHolderGet = null;
                mainModelUserAvaGetValue = null;
            }
        } else {
            mainModelUserNameGet = null;
            mainModelHeadImgHolderGet = null;
            mainModelUserAvaGetValue = null;
        }
        // Each apply step uses the same mask as its compute step. A null or default left by a
        // skipped group is therefore never written to a view.
        if ((dirtyFlags & 0x3cL) != 0) {
            // The headImgHolder drawable is passed for both of the last two parameters.
            ImageBindingAdapter.loadImage(this.avatarView, mainModelUserAvaGetValue, mainModelHeadImgHolderGet, mainModelHeadImgHolderGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.nameText2, mainModelUserNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.menuLayout.setVisibility(menuLayoutVISIBLEViewGONE);
        }
    }
}
