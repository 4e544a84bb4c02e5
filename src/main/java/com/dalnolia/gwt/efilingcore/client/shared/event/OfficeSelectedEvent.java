/*
 * GWT event that delivers a selected Office to OfficeSelectedEventHandler instances through
 * onSelected.
 */
package com.dalnolia.gwt.efilingcore.client.shared.event;

import com.dalnolia.gwt.efilingcore.shared.Office;
import com.google.gwt.event.shared.GwtEvent;

public class OfficeSelectedEvent extends GwtEvent<OfficeSelectedEventHandler> {

	/**
	 * Shared by every instance, so one handler registration under getType() covers all fired
	 * events.
	 */
	private static final Type<OfficeSelectedEventHandler> TYPE = new Type<>();

	/**
	 * Gets the type associated with this event.
	 *
	 * @return returns the handler type
	 */
	public static Type<OfficeSelectedEventHandler> getType() {
		return TYPE;
	}
	
	private Office office;
	
	/**
	 * Leaves office null; handlers that read getOffice() must allow for that.
	 */
	public OfficeSelectedEvent() {
		
	}

	public OfficeSelectedEvent(Office office) {
		this.office = office;
	}


	@Override
	public Type<OfficeSelectedEventHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(OfficeSelectedEventHandler handler) {
		handler.onSelected(this);
	}

	public Office getOffice() {
		return office;
	}

}
