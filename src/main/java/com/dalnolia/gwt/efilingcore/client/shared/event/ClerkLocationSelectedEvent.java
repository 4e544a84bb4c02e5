/*
 * GWT event that carries a selected ClerkLocation to each registered
 * ClerkLocationSelectedEventHandler through onSelected.
 */
package com.dalnolia.gwt.efilingcore.client.shared.event;

import com.dalnolia.gwt.efilingcore.shared.ClerkLocation;
import com.google.gwt.event.shared.GwtEvent;

public class ClerkLocationSelectedEvent extends GwtEvent<ClerkLocationSelectedEventHandler> {

	/**
	 * One Type is shared by every instance, so handlers registered under getType() receive events
	 * fired from any instance.
	 */
	private static final Type<ClerkLocationSelectedEventHandler> TYPE = new Type<>();
	
	/**
     * Gets the type associated with this event.
     *
     * @return returns the handler type
     */
	public static Type<ClerkLocationSelectedEventHandler> getType() {
		return TYPE;
	}
	
	private ClerkLocation clerkLocation;
	
	/**
	 * The no-argument form leaves clerkLocation null, so handlers must allow getClerkLocation() to
	 * return null.
	 */
	public ClerkLocationSelectedEvent() {
		
	}
	
	public ClerkLocationSelectedEvent(ClerkLocation clerkLocation) {
		this.clerkLocation = clerkLocation;
	}
	
	@Override
	public Type<ClerkLocationSelectedEventHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(ClerkLocationSelectedEventHandler handler) {
		handler.onSelected(this);
	}

	public ClerkLocation getClerkLocation() {
		return clerkLocation;
	}

}
