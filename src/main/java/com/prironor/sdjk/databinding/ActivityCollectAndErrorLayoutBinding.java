/*
 * Abstract binding for the wrong and collected questions screen. It holds the top bar, the two
 * buttons, the two titles and the two count texts, all passed in through the constructor. It also
 * holds a bindable click handler whose setter is left to subclasses.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.ui.activity.CollectAndErrorQuestionActivity;

/**
 * Base binding of the wrong and collected questions screen: the click handler and the views the
 * screen reaches (the two counts, the titles, the top bar).
 */
public abstract class ActivityCollectAndErrorLayoutBinding extends ViewDataBinding {
    /**
     * This is null until set, and getClick returns it unchanged.
     */
    @Bindable
    public CollectAndErrorQuestionActivity.ActionClick mClick;
    @NonNull
    public final View MyTopBarLayout;
    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView title2;
    @NonNull
    public final AppCompatTextView tvCollectCount;
    @NonNull
    public final AppCompatTextView tvErrorCount;

    /**
     * Views are assigned in parameter order; swapping two arguments of the same type still
     * compiles but binds the wrong view.
     */
    public ActivityCollectAndErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View MyTopBarLayout, AppCompatButton backButton, AppCompatButton nextButton, AppCompatTextView title,
            AppCompatTextView title2, AppCompatTextView tvCollectCount, AppCompatTextView tvErrorCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.MyTopBarLayout = MyTopBarLayout;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.title = title;
        this.title2 = title2;
        this.tvCollectCount = tvCollectCount;
        this.tvErrorCount = tvErrorCount;
    }

    /**
     * This class never writes mClick, so implementations must store the handler for getClick to
     * return it.
     */
    public abstract void setClick(@Nullable CollectAndErrorQuestionActivity.ActionClick click);

    @Nullable
    public CollectAndErrorQuestionActivity.ActionClick getClick() {
        return mClick;
    }
}
