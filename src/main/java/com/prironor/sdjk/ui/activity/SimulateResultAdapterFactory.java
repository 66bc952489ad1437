/*
 * Supplies the lazy initializer for the result-list screen's adapter: each invoke builds a new
 * SimulateResultListAdapter over an empty ArrayList.
 */
package com.prironor.sdjk.ui.activity;

import com.prironor.sdjk.ui.adapter.SimulateResultListAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimulateResultAdapterFactory extends Lambda<SimulateResultListAdapter> implements Function0<SimulateResultListAdapter> {
    public static final SimulateResultAdapterFactory INSTANCE = new SimulateResultAdapterFactory();

    public SimulateResultAdapterFactory() {
        // The zero is the function's arity, because invoke takes no arguments.
        super(0);
    }

    @Override
    public final SimulateResultListAdapter invoke() {
        return new SimulateResultListAdapter(new ArrayList<>());
    }
}
