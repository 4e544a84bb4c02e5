/*
 * Listener interface that MethodDetailRequestEvent's dispatch calls with the event.
 */
package com.peldabex.restify.client.event;

import com.google.gwt.event.shared.EventHandler;

public interface MethodDetailRequestEventHandler extends EventHandler {
    void onMethodDetailRequest(MethodDetailRequestEvent event);
}
