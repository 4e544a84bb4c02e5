/*
 * Code and description suggestion type for calendar events that tags itself with its own class
 * name.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class CalendarEventCodeDesc extends BaseCodeDesc {


	public CalendarEventCodeDesc() {
		super();

		setClassName(CalendarEventCodeDesc.class.getName());
	}
	
	public CalendarEventCodeDesc(String suggestion) {
		// Chains to the no-argument constructor first, so the class name is set before the
		// suggestion.
		this();
		setSuggestion(suggestion);
	}

}
