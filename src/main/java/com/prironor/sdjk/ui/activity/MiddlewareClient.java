/*
 * Web client middleware for AgentWeb that adds nothing to its base class.
 */
package com.prironor.sdjk.ui.activity;

import com.just.agentweb.MiddlewareWebClientBase;

public final class MiddlewareClient extends MiddlewareWebClientBase {
}
