/*
 * Base type for a code input form's binding, holding five non-null views: an edit text for the
 * code, a hint text, submit and cancel buttons, and their linear container. It declares no
 * bindable variables, so callers reach the views through these fields.
 */
package com.prironor.sdjk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class FrgYqcodeInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final LinearLayoutCompat inputContainer;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatEditText codeInput;

  /**
   * The references are final and set once here from the arguments.
   */
  public FrgYqcodeInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, LinearLayoutCompat inputContainer, AppCompatTextView hintText,
      AppCompatButton cancelButton, AppCompatEditText codeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputContainer = inputContainer;
    this.hintText = hintText;
    this.cancelButton = cancelButton;
    this.codeInput = codeInput;
  }
}
