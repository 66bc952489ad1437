// Stand-in for AgentWeb's com.just.agentweb.MiddlewareWebChromeBase: a chrome client placed in front
// of the page's own client; what it does not override passes on down the chain.
package com.just.agentweb;

public class MiddlewareWebChromeBase extends WebChromeClient {
}
