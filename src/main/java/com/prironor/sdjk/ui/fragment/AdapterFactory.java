/*
 * Supplies one shared Kotlin zero-argument function that builds a new VideoCoverAdapter over a
 * fresh empty ArrayList each time it is invoked; TestFragment hands it to LazyKt.lazy, so each
 * fragment builds its adapter once.
 */
package com.prironor.sdjk.ui.fragment;

import com.prironor.sdjk.ui.adapter.VideoCoverAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AdapterFactory extends Lambda<VideoCoverAdapter> implements Function0<VideoCoverAdapter> {
    public static final AdapterFactory INSTANCE;

    @NotNull
    @Override
    public final VideoCoverAdapter invoke() {
        return new VideoCoverAdapter(new ArrayList());
    }

    public AdapterFactory() {
        super(0);
    }

    static {
        INSTANCE = new AdapterFactory();
    }
}
