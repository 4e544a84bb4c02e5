/*
 * Callback invoked with an OfficeSelectedEvent when that event is dispatched.
 */
package com.dalnolia.gwt.efilingcore.client.shared.event;

import com.google.gwt.event.shared.EventHandler;

public interface OfficeSelectedEventHandler extends EventHandler {
	void onSelected(OfficeSelectedEvent event);	
}
