/*
 * Listener interface that ExecuteRestApiEvent's dispatch calls with the event.
 */
package com.peldabex.restify.client.event;

import com.google.gwt.event.shared.EventHandler;

public interface ExecuteRestApiEventHandler extends EventHandler {
    void onExecuteRestApi(ExecuteRestApiEvent event);
}
