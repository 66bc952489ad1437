package com.prironor.sdjk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_appupdate_layout: the app version, the question-bank version and the
 * last update note. It has no variables.
 */
public abstract class ActivityAppupdateLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView versionCodeText;
    @NonNull
    public final TextView versionNameText;
    @NonNull
    public final TextView remarkText;

    public ActivityAppupdateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView versionCodeText
        , TextView versionNameText
        , TextView remarkText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.versionCodeText = versionCodeText;
        this.versionNameText = versionNameText;
        this.remarkText = remarkText;
    }
}
