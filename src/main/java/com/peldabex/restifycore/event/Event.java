/*
 * Base for typed events: each subclass returns a Type key that a bus uses to find handlers, and
 * dispatch calls the matching handler method, with an optional endpoint carried alongside.
 */
package com.peldabex.restifycore.event;

import com.peldabex.restifycore.endpoint.Endpoint;

public abstract class Event<H> {
	private Endpoint eventEndpoint;
	
	public Endpoint getEventEndpoint() {
		return eventEndpoint;
	}

	public void setEventEndpoint(Endpoint eventEndpoint) {
		this.eventEndpoint = eventEndpoint;
	}

	public abstract void dispatch(H handler);

	public abstract Type<H> getType();
	
	public static class Type<H> {
		private static int nextHashCode;
		/**
		 * Each new Type takes the next counter value, so the first gets 1 and the second 2; equals
		 * stays identity-based.
		 */
		private final int index = ++nextHashCode;

		@Override
		public final int hashCode() {
			return index;
		}

		@Override
		public String toString() {
			return "Event type";
		}
	}
}
