/*
 * An Integer observable whose get never returns null and fails through Kotlin's checkNotNull
 * instead; the no-argument constructor goes through the mask form to start at 0.
 */
package com.prironor.sdjk.databinding;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class IntObservableField extends ObservableField<Integer> {

    @Override
    public Integer get() {
        Object obj = super.get();
        Intrinsics.checkNotNull(obj);
        return (Integer) obj;
    }

    public IntObservableField() {
        this(0, 1, null);
    }

    public IntObservableField(int value) {
        super(Integer.valueOf(value));
    }

    public IntObservableField(int value, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask selects the default: mask 1 with value 7 stores 0, mask 0 stores 7.
        this((mask & 1) != 0 ? 0 : value);
    }
}
