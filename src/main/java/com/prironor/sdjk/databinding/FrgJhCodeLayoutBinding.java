/*
 * Abstract binding holding a text input and two buttons, all final and set once by the
 * constructor; it declares no variables, so all behaviour is attached by code that uses the
 * fields.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the activation-code layout: the code input and its submit and cancel buttons.
 */
public abstract class FrgJhCodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText codeEt;

  @NonNull
  public final AppCompatButton submitBt;

  @NonNull
  public final AppCompatButton cancelBt;

  /**
   * Both buttons share a type, so swapping submitBt and cancelBt here would still compile.
   */
  public FrgJhCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText codeEt, AppCompatButton submitBt, AppCompatButton cancelBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEt = codeEt;
    this.submitBt = submitBt;
    this.cancelBt = cancelBt;
  }
}
