package com.dalnolia.gwt.efilingcore.server.service;

import com.dalnolia.courtviewaccess.server.exception.CourtViewAccessException;
import com.dalnolia.courtviewaccess.service.CourtViewData;
import com.dalnolia.gwt.efilingcore.shared.CalendarEvent;

/** Stand-in for the CourtView write side: a calendar event added to its case (in memory); gives its new id. */
public class CreateCalendarEventService {

	public synchronized String createCalendarEvent(CalendarEvent event) throws CourtViewEFilingException {
		long id = 0;
		for (CourtViewData.CaseRec c : CourtViewData.get().getCases()) {
			for (CourtViewData.EventRec e : c.events) {
				id = Math.max(id, e.event.getCalenderEventId());
			}
		}
		event.setCalenderEventId(id + 1);
		CourtViewData.EventRec rec = new CourtViewData.EventRec();
		rec.event = event;
		rec.date = "";
		try {
			CourtViewData.get().byId(event.getCaseId()).events.add(rec);
		} catch (CourtViewAccessException e) {
			throw new CourtViewEFilingException(e.getMessage());
		}
		return String.valueOf(id + 1);
	}
}
