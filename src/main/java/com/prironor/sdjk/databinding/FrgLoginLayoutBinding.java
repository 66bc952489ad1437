/*
 * Abstract binding holding two sign-in text views set once by the constructor; it declares no
 * variables.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the login tab: the two sign-in buttons.
 */
public abstract class FrgLoginLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView wechatLoginBt;
    @NonNull
    public final TextView douyinLoginBt;

    /**
     * Both arguments are TextView, so their order here is the only thing keeping the fields right.
     */
    public FrgLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView wechatLoginBt
        , TextView douyinLoginBt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wechatLoginBt = wechatLoginBt;
        this.douyinLoginBt = douyinLoginBt;
    }
}
