package com.dalnolia.gwt.efilingcore.client.shared.event;

import com.google.gwt.event.shared.EventHandler;

public interface CourtCalendarSelectEventHandler extends EventHandler {
	/**
	 * Read the selection through event.getCourtCalenderSelect(), as spelled.
	 */
	public void onSelected(CourtCalendarSelectEvent event);
}
