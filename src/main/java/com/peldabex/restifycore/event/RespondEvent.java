/*
 * Event for RespondCallback handlers: every instance shares one static Type, and dispatch calls
 * onRespond with the event itself.
 */
package com.peldabex.restifycore.event;

public class RespondEvent extends Event<RespondCallback>{
	
	private static final Event.Type<RespondCallback> TYPE = new Event.Type<RespondCallback>();
	
	@Override
	public void dispatch(RespondCallback handler) {
		handler.onRespond(this);
	}

	@Override
	public Type<RespondCallback> getType() {
		return TYPE;
	}

}
