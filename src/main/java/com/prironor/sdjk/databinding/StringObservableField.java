/*
 * A String observable whose get fails through Kotlin's checkNotNull on null; the no-argument
 * constructor starts it at an empty string, not null.
 */
package com.prironor.sdjk.databinding;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class StringObservableField extends ObservableField<String> {

    @Override
    public String get() {
        Object obj = super.get();
        Intrinsics.checkNotNull(obj);
        return (String) obj;
    }

    public StringObservableField() {
        this(null, 1, null);
    }

    public StringObservableField(String value) {
        super(value);
    }

    public StringObservableField(String value, int mask, DefaultConstructorMarker marker) {
        // With mask 1, as sent by the no-argument constructor, the passed null is replaced by an
        // empty string, so get succeeds until null is set.
        this((mask & 1) != 0 ? "" : value);
    }
}
