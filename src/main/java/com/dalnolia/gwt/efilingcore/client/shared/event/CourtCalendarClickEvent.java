package com.dalnolia.gwt.efilingcore.client.shared.event;

import com.google.gwt.event.shared.GwtEvent;

/**
 * Click event selecting Cases -> Calendar for display
 * 
 *
 */
public class CourtCalendarClickEvent extends GwtEvent<CourtCalendarClickEventHandler> {

	/**
	 * A single TYPE is shared by all instances, so one registration catches every click.
	 */
	private static final Type<CourtCalendarClickEventHandler> TYPE = new Type<>();

	/**
	 * Gets the type associated with this event.
	 *
	 * @return returns the handler type
	 */
	public static Type<CourtCalendarClickEventHandler> getType() {
		return TYPE;
	}

	@Override
	protected void dispatch(CourtCalendarClickEventHandler handler) {
		// The handler gets the event itself, which carries no payload.
		handler.onClick(this);
	}

	@Override
	public Type<CourtCalendarClickEventHandler> getAssociatedType() {
		return TYPE;
	}

}
