// Stand-in for AgentWeb's com.just.agentweb.WebLifeCycle: the WebView follows the activity's life cycle.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
