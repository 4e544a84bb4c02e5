package com.dalnolia.courtviewaccess.service;

import com.compugov.domain.Attorney;
import com.dalnolia.gwt.efilingcore.shared.CalendarEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the CourtView attorney calendar: the events between the two days of the cases the
 * attorney (by bar id) appears in, over CourtViewData.
 */
public class LoadAttorneyCalendarService {

	public List<CalendarEvent> loadAttorneyCalendar(Attorney attorney, Calendar start, Calendar end) {
		List<CalendarEvent> result = new ArrayList<CalendarEvent>();
		for (CourtViewData.CaseRec c : CourtViewData.get().getCases()) {
			if (c.attorneyBarIds.contains(attorney.getBarId())) {
				for (CourtViewData.EventRec e : c.events) {
					if (LoadCourtCalendarService.within(e.date, start, end)) {
						result.add(e.event);
					}
				}
			}
		}
		return result;
	}
}
