/*
 * Callback invoked with a QueueSelectedEvent when that event is dispatched.
 */
package com.dalnolia.gwt.efilingcore.client.shared.event;

import com.google.gwt.event.shared.EventHandler;

public interface QueueSelectedEventHandler extends EventHandler {
	void onSelected(QueueSelectedEvent event);
}
