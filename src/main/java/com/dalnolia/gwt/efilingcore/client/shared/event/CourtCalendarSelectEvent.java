/*
 * GWT event that carries a CourtCalendarSelect to the handlers registered under getType(), which
 * receive it through onSelected.
 */
package com.dalnolia.gwt.efilingcore.client.shared.event;

import com.dalnolia.gwt.efilingcore.shared.CourtCalendarSelect;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Event for selecting court calendar for display
 * 
 */
public class CourtCalendarSelectEvent extends GwtEvent<CourtCalendarSelectEventHandler> {

	/**
	 * A single Type is shared by all instances; the event bus matches handlers to events by this
	 * object.
	 */
	private static final Type<CourtCalendarSelectEventHandler> TYPE = new Type<>();

	public static Type<CourtCalendarSelectEventHandler> getType() {
		return TYPE;
	}
	
	private CourtCalendarSelect courtCalenderSelect;

	/**
	 * This is the only constructor, so every event is built with its selection, which is still
	 * null if null is passed.
	 */
	public CourtCalendarSelectEvent(CourtCalendarSelect courtCalendarSelect) {
		this.courtCalenderSelect = courtCalendarSelect;
	}

	@Override
	protected void dispatch(CourtCalendarSelectEventHandler handler) {
		handler.onSelected(this);		
	}

	@Override
	public Type<CourtCalendarSelectEventHandler> getAssociatedType() {
		return TYPE;
	}

	public CourtCalendarSelect getCourtCalenderSelect() {
		return courtCalenderSelect;
	}
	
	
}
