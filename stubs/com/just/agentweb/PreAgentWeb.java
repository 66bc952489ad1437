// Stand-in for AgentWeb's com.just.agentweb.PreAgentWeb: the built AgentWeb before its first load.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb mAgentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb get() {
        return mAgentWeb;
    }

    public AgentWeb go(String url) {
        mAgentWeb.getUrlLoader().loadUrl(url);
        return mAgentWeb;
    }
}
