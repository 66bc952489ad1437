/*
 * Boolean observable field whose value defaults to false and whose get never returns null.
 */
package com.prironor.sdjk.databinding;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

public class BooleanObservableField extends ObservableField<Boolean> {

    @Override
    public Boolean get() {
        Object obj = super.get();
        // Throws NullPointerException when the value was set to null.
        Intrinsics.checkNotNull(obj);
        return (Boolean) obj;
    }

    public BooleanObservableField() {
        this(false);
    }

    public BooleanObservableField(boolean value) {
        super(value);
    }
}
