/*
 * Pairs a display name, passed to the superclass, with a calendar account id returned through
 * HasCalendarEvents.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

public class PersonHasCalendarEvents extends Domain implements HasCalendarEvents, Serializable
{
	private static final long serialVersionUID = 1L;
	private Integer calendarAccountId;
	
	public PersonHasCalendarEvents()
	{
	}
	
	public PersonHasCalendarEvents(String displayName, Long calendarAccountId)
	{
		super(displayName);
		// Converts through text, so a null Long or one outside the int range throws
		// NumberFormatException.
		this.calendarAccountId = Integer.valueOf("" + calendarAccountId);
	}

	public PersonHasCalendarEvents(String name, Integer calendarAccountId) 
	{
		super(name);
		this.calendarAccountId = calendarAccountId;
	}

	@Override
	public Integer getCalendarAccountId() 
	{
		return calendarAccountId;
	}

}
