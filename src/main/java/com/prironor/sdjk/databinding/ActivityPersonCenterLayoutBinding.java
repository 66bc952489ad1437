/*
 * Declares the person-center screen binding: eight view references, among them the avatar, the
 * name, info and count texts, an action button and two dividers, plus the bindable MineViewModel.
 * The subclass supplies the views from its bindings array and implements setMineViewModel.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.ui.viewmodel.MineViewModel;
import com.prironor.sdjk.widget.CircleImageView;

public abstract class ActivityPersonCenterLayoutBinding extends ViewDataBinding {
    // variables
    @Bindable
    public MineViewModel mMineViewModel;
    @NonNull
    public final View statusView;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatTextView infoText;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;

    /**
     * Each view argument is stored in its matching final field. Callers must keep this parameter
     * order, since several arguments share the AppCompatTextView or View type and a swap would
     * still compile.
     */
    public ActivityPersonCenterLayoutBinding(Object _bindingComponent, View _root,int _localFieldCount
        , View statusView
        , CircleImageView avatarView
        , AppCompatTextView nameText
        , AppCompatButton actionButton
        , AppCompatTextView infoText
        , AppCompatTextView countText
        , View dividerTop
        , View dividerBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.actionButton = actionButton;
        this.infoText = infoText;
        this.countText = countText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
    /**
     * Abstract, so how the model is stored and when the views rebind is decided by the subclass.
     */
    public abstract void setMineViewModel(@Nullable MineViewModel mineViewModel);

}
