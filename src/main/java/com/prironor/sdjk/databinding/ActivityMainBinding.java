/*
 * Declares the main screen binding: six view references, among them the avatar, the menu layout,
 * the pager and a name text, plus the bindable MainModel. The subclass passes the views in from
 * its bindings array and implements setMainModel.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prironor.sdjk.ui.viewmodel.MainModel;
import com.prironor.sdjk.widget.CircleImageView;
import com.prironor.sdjk.widget.rview.RTextView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    // variables
    @Bindable
    public MainModel mMainModel;
    @NonNull
    public final View rootView;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RelativeLayout menuLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final RTextView nameText;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed-field
     * registrations by it; the subclass passes 4.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root,int _localFieldCount
        , View rootView
        , CircleImageView avatarView
        , FrameLayout container
        , RelativeLayout menuLayout
        , ViewPager2 viewPager
        , RTextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.container = container;
        this.menuLayout = menuLayout;
        this.viewPager = viewPager;
        this.nameText = nameText;
    }
    /**
     * Assigning mMainModel directly skips the dirty flag and rebind that this setter triggers in
     * the subclass.
     */
    public abstract void setMainModel(@Nullable MainModel mainModel);

}
