package com.dalnolia.courtviewaccess.service;

import com.compugov.domain.Judge;
import com.dalnolia.gwt.efilingcore.shared.CalendarEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Stand-in for the CourtView court calendar: every event between the two days, over CourtViewData. */
public class LoadCourtCalendarService {

	static boolean within(String day, Calendar start, Calendar end) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		return day.compareTo(f.format(start.getTime())) >= 0 && day.compareTo(f.format(end.getTime())) <= 0;
	}

	public List<CalendarEvent> loadCourtCalendar(Judge judge, Calendar start, Calendar end) {
		List<CalendarEvent> result = new ArrayList<CalendarEvent>();
		for (CourtViewData.CaseRec c : CourtViewData.get().getCases()) {
			for (CourtViewData.EventRec e : c.events) {
				if (within(e.date, start, end)) {
					result.add(e.event);
				}
			}
		}
		return result;
	}
}
