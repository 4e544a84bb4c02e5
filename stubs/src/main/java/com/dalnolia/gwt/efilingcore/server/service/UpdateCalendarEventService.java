package com.dalnolia.gwt.efilingcore.server.service;

import com.dalnolia.courtviewaccess.service.CourtViewData;
import com.dalnolia.gwt.efilingcore.shared.CalendarEvent;

/** Stand-in for the CourtView write side: replaces a calendar event by its id (in memory); gives the id. */
public class UpdateCalendarEventService {

	public String updateCalendarEvent(CalendarEvent event) throws CourtViewEFilingException {
		for (CourtViewData.CaseRec c : CourtViewData.get().getCases()) {
			for (CourtViewData.EventRec e : c.events) {
				if (e.event.getCalenderEventId() == event.getCalenderEventId()) {
					e.event = event;
					return String.valueOf(event.getCalenderEventId());
				}
			}
		}
		throw new CourtViewEFilingException("No calendar event " + event.getCalenderEventId());
	}
}
