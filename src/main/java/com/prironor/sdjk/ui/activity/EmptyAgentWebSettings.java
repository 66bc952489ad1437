/*
 * AgentWeb settings whose binding step only checks that the AgentWeb argument is non-null and
 * otherwise configures nothing.
 */
package com.prironor.sdjk.ui.activity;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyAgentWebSettings extends AbsAgentWebSettings {
    @Override
    public void bindAgentWebSupport(AgentWeb agentWeb) {
        Intrinsics.checkNotNullParameter(agentWeb, "agentWeb");
    }
}
