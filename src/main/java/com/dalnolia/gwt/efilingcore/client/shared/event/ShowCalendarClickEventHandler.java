/*
 * Callback whose onShow receives the fired ShowCalendarClickEvent, which carries no data.
 */
package com.dalnolia.gwt.efilingcore.client.shared.event;

import com.google.gwt.event.shared.EventHandler;

public interface ShowCalendarClickEventHandler extends EventHandler {
	public void onShow(ShowCalendarClickEvent event);
}
