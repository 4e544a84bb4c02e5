/*
 * Callback that receives a CourtCalendarClickEvent, which carries no data, when it is dispatched.
 */
package com.dalnolia.gwt.efilingcore.client.shared.event;

import com.google.gwt.event.shared.EventHandler;

public interface CourtCalendarClickEventHandler extends EventHandler {
	public void onClick(CourtCalendarClickEvent event);
}
