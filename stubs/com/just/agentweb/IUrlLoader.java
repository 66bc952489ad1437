// Stand-in for AgentWeb's com.just.agentweb.IUrlLoader: loads (GET) or posts to a URL.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);

    void postUrl(String url, byte[] params);
}
