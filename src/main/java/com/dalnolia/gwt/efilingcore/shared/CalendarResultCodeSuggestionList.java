/*
 * Wraps an ArrayList of BaseCodeDesc in a Domain; equals and hashCode use the id only.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;

public class CalendarResultCodeSuggestionList extends Domain {

	private static final long serialVersionUID = 1L;
	/**
	 * Empty by default, so the getter gives null only after null is passed to a constructor or
	 * setter.
	 */
	private ArrayList<BaseCodeDesc> calendarResultCodeSuggestionList = new ArrayList<BaseCodeDesc>();

	public CalendarResultCodeSuggestionList() {
	}

	/**
	 * Keeps the given list itself, not a copy.
	 */
	public CalendarResultCodeSuggestionList(ArrayList<BaseCodeDesc> calendarResultCodeSuggestionList) {
		this.calendarResultCodeSuggestionList = calendarResultCodeSuggestionList;
	}

	/**
	 * The live list; adding to it changes this object.
	 */
	public ArrayList<BaseCodeDesc> getCalendarResultCodeSuggestionList() {
		return calendarResultCodeSuggestionList;
	}

	public void setCalendarResultCodeSuggestionList(ArrayList<BaseCodeDesc> calendarResultCodeSuggestionList) {
		this.calendarResultCodeSuggestionList = calendarResultCodeSuggestionList;
	}
}
