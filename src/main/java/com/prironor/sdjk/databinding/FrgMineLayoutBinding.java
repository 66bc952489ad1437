/*
 * Holds the views of one inflated layout as public final fields, plus two bindable variables: a
 * MineFragment.MineActions handler and a MineViewModel. A subclass supplies every view through the
 * constructor. The constructor first hands the root and local field count to ViewDataBinding, then
 * stores each view once, and the views never change afterwards. The two variables work the other
 * way round. Their setters are left abstract for the subclass, and the getters only read back the
 * current field values, so a read sees whatever was last stored.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.ui.fragment.MineFragment;
import com.prironor.sdjk.ui.viewmodel.MineViewModel;

/**
 * Base binding of frg_mine_layout (the Me tab): its views in the order FrgMineLayoutBindingImpl passes
 * them, and the variables handler and viewModel.
 */
public abstract class FrgMineLayoutBinding extends ViewDataBinding {
    /**
     * Public and not final, so code can assign it directly. Such a write skips setHandler, and
     * whatever the subclass does in that setter does not run.
     */
    @Bindable
    public MineFragment.MineActions mHandler;
    @Bindable
    public MineViewModel mViewModel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout accountItem;
    @NonNull
    public final android.widget.ImageView accountArrowIv;
    @NonNull
    public final android.widget.ImageView feedbackMenu;
    @NonNull
    public final android.widget.ImageView arrowIv2;
    @NonNull
    public final android.widget.ImageView arrowIv3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout materialMenu;
    @NonNull
    public final com.prironor.sdjk.widget.rview.RTextView menuTv1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clickItemTitleStart;
    @NonNull
    public final com.prironor.sdjk.widget.rview.RTextView menuTv2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clickItemTitleRel;
    @NonNull
    public final com.prironor.sdjk.widget.rview.RTextView menuTv3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contactMenu;
    @NonNull
    public final com.prironor.sdjk.widget.rview.RTextView menuTv4;
    @NonNull
    public final android.widget.TextView logoutMenu;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final com.prironor.sdjk.widget.rview.RTextView menuTv5;
    @NonNull
    public final android.view.View titleLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout quickPassMenu;
    @NonNull
    public final com.prironor.sdjk.widget.CircleImageView imgHead;
    @NonNull
    public final android.widget.TextView clickItemTitle;
    @NonNull
    public final android.widget.TextView versionTv;
    @NonNull
    public final android.widget.TextView underlinedTv;
    @NonNull
    public final com.prironor.sdjk.widget.rview.RTextView policyRlTv;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.view.View line3;
    @NonNull
    public final android.view.View line4;
    @NonNull
    public final android.view.View line5;
    @NonNull
    public final android.view.View line6;
    @NonNull
    public final android.view.View line7;
    @NonNull
    public final android.view.View line8;
    @NonNull
    public final com.prironor.sdjk.widget.rview.RTextView menuTv6;
    @NonNull
    public final com.prironor.sdjk.widget.rview.RTextView menuTv7;

    /**
     * Views are matched to fields by position only. Many neighbours share a type: line1 to line8
     * are all View, and several menuTv fields are RTextView. A caller that swaps two of them still
     * compiles and simply wires the wrong view to a field.
     */
    public FrgMineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout accountItem
        , android.widget.ImageView accountArrowIv
        , android.widget.ImageView feedbackMenu
        , android.widget.ImageView arrowIv2
        , android.widget.ImageView arrowIv3
        , androidx.constraintlayout.widget.ConstraintLayout materialMenu
        , com.prironor.sdjk.widget.rview.RTextView menuTv1
        , androidx.constraintlayout.widget.ConstraintLayout clickItemTitleStart
        , com.prironor.sdjk.widget.rview.RTextView menuTv2
        , androidx.constraintlayout.widget.ConstraintLayout clickItemTitleRel
        , com.prironor.sdjk.widget.rview.RTextView menuTv3
        , androidx.constraintlayout.widget.ConstraintLayout contactMenu
        , com.prironor.sdjk.widget.rview.RTextView menuTv4
        , android.widget.TextView logoutMenu
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , com.prironor.sdjk.widget.rview.RTextView menuTv5
        , android.view.View titleLayout
        , androidx.constraintlayout.widget.ConstraintLayout quickPassMenu
        , com.prironor.sdjk.widget.CircleImageView imgHead
        , android.widget.TextView clickItemTitle
        , android.widget.TextView versionTv
        , android.widget.TextView underlinedTv
        , com.prironor.sdjk.widget.rview.RTextView policyRlTv
        , android.view.View line1
        , android.view.View line2
        , android.view.View line3
        , android.view.View line4
        , android.view.View line5
        , android.view.View line6
        , android.view.View line7
        , android.view.View line8
        , com.prironor.sdjk.widget.rview.RTextView menuTv6
        , com.prironor.sdjk.widget.rview.RTextView menuTv7
    ) {
        // ViewDataBinding is set up before any field is stored. _localFieldCount tells it how many
        // observable local fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountItem = accountItem;
        this.accountArrowIv = accountArrowIv;
        this.feedbackMenu = feedbackMenu;
        this.arrowIv2 = arrowIv2;
        this.arrowIv3 = arrowIv3;
        this.materialMenu = materialMenu;
        this.menuTv1 = menuTv1;
        this.clickItemTitleStart = clickItemTitleStart;
        this.menuTv2 = menuTv2;
        this.clickItemTitleRel = clickItemTitleRel;
        this.menuTv3 = menuTv3;
        this.contactMenu = contactMenu;
        this.menuTv4 = menuTv4;
        this.logoutMenu = logoutMenu;
        this.bottomLayout = bottomLayout;
        this.menuTv5 = menuTv5;
        this.titleLayout = titleLayout;
        this.quickPassMenu = quickPassMenu;
        this.imgHead = imgHead;
        this.clickItemTitle = clickItemTitle;
        this.versionTv = versionTv;
        this.underlinedTv = underlinedTv;
        this.policyRlTv = policyRlTv;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.line7 = line7;
        this.line8 = line8;
        this.menuTv6 = menuTv6;
        this.menuTv7 = menuTv7;
    }

    /**
     * Returns null until a handler has been stored, either by the subclass setter or by a direct
     * write to mHandler.
     */
    @Nullable
    public MineFragment.MineActions getHandler() {
        return mHandler;
    }

    /**
     * Like getHandler, this is a plain field read, so it is null until a view model is stored.
     */
    @Nullable
    public MineViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract here, so each concrete binding defines how a new handler is stored and applied.
     * getHandler only reads mHandler back.
     */
    public abstract void setHandler(@Nullable MineFragment.MineActions handler);

    /**
     * Left to the concrete binding in the same way as setHandler, with getViewModel reading
     * mViewModel back.
     */
    public abstract void setViewModel(@Nullable MineViewModel viewModel);
}
