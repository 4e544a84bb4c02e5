/*
 * Callback that receives a ClerkLocationSelectedEvent when that event is dispatched to it.
 */
package com.dalnolia.gwt.efilingcore.client.shared.event;

import com.google.gwt.event.shared.EventHandler;

public interface ClerkLocationSelectedEventHandler extends EventHandler {
	public void onSelected(ClerkLocationSelectedEvent event);
}
