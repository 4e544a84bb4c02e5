/*
 * GWT event with no data whose dispatch calls onShow on each ShowCalendarClickEventHandler
 * registered under getType().
 */
package com.dalnolia.gwt.efilingcore.client.shared.event;

import com.google.gwt.event.shared.GwtEvent;

public class ShowCalendarClickEvent extends GwtEvent<ShowCalendarClickEventHandler> {

	/**
	 * Shared by all instances, so any new ShowCalendarClickEvent reaches the same registered
	 * handlers.
	 */
	private static final Type<ShowCalendarClickEventHandler> TYPE = new Type<>();
	
	/**
     * Gets the type associated with this event.
     *
     * @return returns the handler type
     */
	public static Type<ShowCalendarClickEventHandler> getType() {
		return TYPE;
	}
	

	@Override
	protected void dispatch(ShowCalendarClickEventHandler handler) {
		handler.onShow(this);
	}

	@Override
	public Type<ShowCalendarClickEventHandler> getAssociatedType() {
		return TYPE;
	}

}
