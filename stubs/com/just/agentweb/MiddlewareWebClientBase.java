// Stand-in for AgentWeb's com.just.agentweb.MiddlewareWebClientBase: a web view client placed in
// front of the page's own client; what it does not override passes on down the chain.
package com.just.agentweb;

public class MiddlewareWebClientBase extends WebViewClient {
}
