/*
 * Keeps handler lists keyed by Event.Type: addHandler appends under the event's type, and
 * fireEvent passes the event to each handler registered for that type in registration order.
 * Adding the same handler twice makes it receive each event twice, and a type with no handlers
 * fires to an empty list.
 */
package com.peldabex.restifycore.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class HashMapEventBus implements EventBus{

	// Handlers are registered and looked up by the event's type
	private Map<Event.Type<?>, List<?>> handler = new HashMap<Event.Type<?>, List<?>>();
	
	@Override
	public <H> void addHandler(Event<H> event, H callback) {
		@SuppressWarnings("unchecked")
		List<H> list = (List<H>) this.handler.get(event.getType());
		if (list == null) {
			list = new ArrayList<H>();
			this.handler.put(event.getType(), list);
		}
		list.add(callback);
	}
	
	public void fireEvent(Event<?> event) {
		doFire(event);
	}


	private <H> void doFire(Event<H> event) {
		if (event == null) {
	      // Null is rejected before getType is called, so the failure carries a clear message.
	      throw new NullPointerException("Cannot fire null event");
	    }
		List<H> handlers = getDispatchList(event.getType(), null);
		      ListIterator<H> it = handlers.listIterator();
		      while (it.hasNext()) {
		    	  H handler = it.next();
		    	  event.dispatch(handler);
		      }	
	}


	@SuppressWarnings("unchecked")
	private <H> List<H> getDispatchList(Event.Type<H> type, Object source) {
		List<H> handlers = (List<H>) handler.get(type);
		// Returning an empty list for unregistered types lets doFire loop without a null check.
		return (handlers == null) ? Collections.<H>emptyList() : handlers;
	}
}
