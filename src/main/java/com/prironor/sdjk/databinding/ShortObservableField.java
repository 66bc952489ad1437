/*
 * A Short observable whose get fails through Kotlin's checkNotNull rather than returning null; the
 * no-argument constructor starts it at 0 through the mask form.
 */
package com.prironor.sdjk.databinding;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShortObservableField extends ObservableField<Short> {

    @Override
    public Short get() {
        Object obj = super.get();
        Intrinsics.checkNotNull(obj);
        return (Short) obj;
    }

    public ShortObservableField() {
        this((short) 0, 1, null);
    }

    public ShortObservableField(short value) {
        super(Short.valueOf(value));
    }

    public ShortObservableField(short value, int mask, DefaultConstructorMarker marker) {
        // When mask bit 0 is set, 0 is used instead of the passed value, as with the mask 1 sent
        // by the no-argument constructor.
        this((mask & 1) != 0 ? (short) 0 : value);
    }
}
