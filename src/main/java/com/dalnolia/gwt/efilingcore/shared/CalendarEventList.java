/*
 * Wraps a list of calendar events as a Domain object.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;
import java.util.List;

public class CalendarEventList extends Domain {

	private List<CalendarEvent> calendarEventList = new ArrayList<CalendarEvent>();
	/**
	 * Keeps the given list itself, so caller changes show through, and a null argument replaces
	 * the default empty list.
	 */
	public CalendarEventList(List<CalendarEvent> calendarEventList){
		this.calendarEventList=calendarEventList;
	}
	/**
	 * Accepts only an ArrayList, while the constructor and getter use List.
	 */
	public void setCalendarEventList(ArrayList<CalendarEvent> calendarEventList){
		this.calendarEventList=calendarEventList;
	}
	public List<CalendarEvent> getCalendarEventList(){
		return calendarEventList;
		
	}
}
