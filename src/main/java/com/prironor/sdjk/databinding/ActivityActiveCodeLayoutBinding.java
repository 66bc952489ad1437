/*
 * Abstract binding for the VIP page layout. It holds the five views found by id and the bindable
 * view model. setViewmodel is left to ActivityActiveCodeLayoutBindingImpl, which stores the model,
 * marks it dirty and schedules a rebind.
 */
package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.ui.viewmodel.ActiveCodeModel;

/**
 * Base binding of activity_active_code_layout (the VIP page): the agreement box and link and the
 * three price texts; the variable viewmodel feeds the avatar and name.
 */
public abstract class ActivityActiveCodeLayoutBinding extends ViewDataBinding {
    @Bindable
    public ActiveCodeModel mViewmodel;
    @NonNull
    public final View agreement;
    @NonNull
    public final CompoundButton cbAgreement;
    @NonNull
    public final TextView discountPriceTv;
    @NonNull
    public final TextView originPriceTv;
    @NonNull
    public final TextView price;

    /**
     * _localFieldCount is the number of observable slots the binding tracks;
     * ActivityActiveCodeLayoutBindingImpl passes 3.
     */
    public ActivityActiveCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View agreement
        , CompoundButton cbAgreement
        , TextView discountPriceTv
        , TextView originPriceTv
        , TextView price
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreement = agreement;
        this.cbAgreement = cbAgreement;
        this.discountPriceTv = discountPriceTv;
        this.originPriceTv = originPriceTv;
        this.price = price;
    }

    @Nullable
    public ActiveCodeModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Implementations must request a rebind as well, since assigning mViewmodel alone changes no
     * view.
     */
    public abstract void setViewmodel(@Nullable ActiveCodeModel viewmodel);
}
