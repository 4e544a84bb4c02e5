/*
 * Listener interface that MethodListRequestEvent's dispatch calls with the event.
 */
package com.peldabex.restify.client.event;

import com.google.gwt.event.shared.EventHandler;

public interface MethodListRequestEventHandler extends EventHandler {
    void onMethodListRequest(MethodListRequestEvent event);
}
