/*
 * Declares the view fields and five observable variables of a question-explanation layout binding,
 * and leaves the binding logic to a subclass such as QuestionExplainDetailLayoutBindingImpl. The
 * subclass's constructor hands over twelve views in this constructor's parameter order. Its
 * setters store the variables and schedule a rebind. Four variables have abstract setters here;
 * the remark setter exists only in the subclass.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionExplainDetailLayoutBinding extends ViewDataBinding {

    /**
     * Each variable is an ObservableField, so a later set call on it, not only replacing the
     * field, can trigger a rebind in the subclass.
     */
    @androidx.databinding.Bindable
    public androidx.databinding.ObservableField<java.lang.Boolean> mShowIcon;
    @androidx.databinding.Bindable
    public androidx.databinding.ObservableField<java.lang.Boolean> mSelected;
    @androidx.databinding.Bindable
    public androidx.databinding.ObservableField<java.lang.String> mExplainText;
    @androidx.databinding.Bindable
    public androidx.databinding.ObservableField<java.lang.String> mRemark;
    @androidx.databinding.Bindable
    public androidx.databinding.ObservableField<java.lang.String> mPlaceholder;
    /**
     * Views are fixed at construction and marked non-null; the subclass fills them from its mapped
     * bindings array.
     */
    @androidx.annotation.NonNull
    public final com.prironor.sdjk.widget.RadiusImageView videoCover;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView explainView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView soundButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView numberView;
    @androidx.annotation.NonNull
    public final com.prironor.sdjk.widget.rating.WeikRatingBar ratingBar;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView rateText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tipView;

    /**
     * Parameter order differs from field order: it starts with ratingBar and ends with videoCover.
     * A caller must match this list position by position, or views of the same type silently land
     * in each other's fields.
     */
    public QuestionExplainDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prironor.sdjk.widget.rating.WeikRatingBar ratingBar
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView rateText
        , androidx.appcompat.widget.AppCompatTextView numberView
        , androidx.appcompat.widget.AppCompatTextView contentView
        , androidx.appcompat.widget.AppCompatTextView labelView
        , androidx.appcompat.widget.AppCompatTextView nameView
        , androidx.appcompat.widget.AppCompatTextView tipView
        , androidx.appcompat.widget.AppCompatTextView explainView
        , androidx.appcompat.widget.AppCompatImageView soundButton
        , androidx.appcompat.widget.AppCompatImageView rightIcon
        , com.prironor.sdjk.widget.RadiusImageView videoCover
    ) {
        // _localFieldCount sizes the superclass's table of observed objects; the subclass passes
        // 5, one per variable.
        super(_bindingComponent, _root, _localFieldCount);
        this.videoCover = videoCover;
        this.contentView = contentView;
        this.explainView = explainView;
        this.soundButton = soundButton;
        this.labelView = labelView;
        this.nameView = nameView;
        this.numberView = numberView;
        this.ratingBar = ratingBar;
        this.rightIcon = rightIcon;
        this.rateText = rateText;
        this.titleView = titleView;
        this.tipView = tipView;
    }
    /**
     * Each subclass setter stores the field, registers it for change callbacks, marks its dirty
     * bit and requests a rebind.
     */
    public abstract void setSelected(@androidx.annotation.Nullable androidx.databinding.ObservableField<java.lang.Boolean> Selected);
    public abstract void setShowIcon(@androidx.annotation.Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowIcon);
    public abstract void setPlaceholder(@androidx.annotation.Nullable androidx.databinding.ObservableField<java.lang.String> Placeholder);
    public abstract void setExplainText(@androidx.annotation.Nullable androidx.databinding.ObservableField<java.lang.String> ExplainText);
}
