// Stand-in for AgentWeb's com.just.agentweb.PermissionInterceptor: may refuse a page's permission
// request (true = intercepted). AgentWeb here is built with none.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
