/*
 * A shared one-argument Kotlin function used as an error callback; it discards the Throwable it
 * gets and returns Unit, so a failed request produces no visible reaction.
 */
package com.prironor.sdjk.ui.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final IgnoreErrorCallback INSTANCE = new IgnoreErrorCallback();

    public IgnoreErrorCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        // A null throwable throws here instead of being ignored.
        Intrinsics.checkNotNullParameter(throwable, "it");
        return Unit.INSTANCE;
    }
}
