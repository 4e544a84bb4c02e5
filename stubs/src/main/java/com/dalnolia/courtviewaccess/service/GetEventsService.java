package com.dalnolia.courtviewaccess.service;

import com.dalnolia.gwt.efilingcore.shared.CalendarEvent;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the CourtView calendar events of a case, over CourtViewData. */
public class GetEventsService {

	public List<CalendarEvent> getEventsByCaseId(int caseId) {
		List<CalendarEvent> result = new ArrayList<CalendarEvent>();
		for (CourtViewData.EventRec e : CourtViewData.get().byIdOrEmpty(caseId).events) {
			result.add(e.event);
		}
		return result;
	}
}
