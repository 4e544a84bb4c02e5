/*
 * Wraps an ArrayList of CalendarEventCodeDesc in a Domain. Equality is Domain's, by id alone, so
 * two instances with the same id are equal whatever suggestions they hold.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;

public class CalendarEventCodeDescSuggestionList extends Domain {

	private static final long serialVersionUID = 1L;
	/**
	 * Begins as an empty list, so a default-constructed instance returns a list, not null.
	 */
	private ArrayList<CalendarEventCodeDesc> calendarEventCodeDescSuggestionList = new ArrayList<CalendarEventCodeDesc>();

	public CalendarEventCodeDescSuggestionList() {
	}

	/**
	 * Keeps the given list itself, not a copy.
	 */
	public CalendarEventCodeDescSuggestionList(ArrayList<CalendarEventCodeDesc> calendarEventCodeDescSuggestionList) {
		this.calendarEventCodeDescSuggestionList = calendarEventCodeDescSuggestionList;
	}

	public ArrayList<CalendarEventCodeDesc> getCalendarEventCodeDescSuggestionList() {
		return calendarEventCodeDescSuggestionList;
	}

	public void setCalendarEventCodeDescSuggestionList(ArrayList<CalendarEventCodeDesc> calendarEventCodeDescSuggestionList) {
		this.calendarEventCodeDescSuggestionList = calendarEventCodeDescSuggestionList;
	}
}
