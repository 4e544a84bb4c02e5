/*
 * GWT event that delivers a selected Queue to QueueSelectedEventHandler instances through
 * onSelected.
 */
package com.dalnolia.gwt.efilingcore.client.shared.event;

import com.dalnolia.gwt.efilingcore.shared.Queue;
import com.google.gwt.event.shared.GwtEvent;

public class QueueSelectedEvent extends GwtEvent<QueueSelectedEventHandler> {

	/**
	 * One Type is shared by all instances; handlers registered under getType() get every fired
	 * QueueSelectedEvent.
	 */
	private static final Type<QueueSelectedEventHandler> TYPE = new Type<>();

	/**
	 * Gets the type associated with this event.
	 *
	 * @return returns the handler type
	 */
	public static Type<QueueSelectedEventHandler> getType() {
		return TYPE;
	}
	
	private Queue queue;
	
	/**
	 * Leaves queue null, so getQueue() returns null for events built this way.
	 */
	public QueueSelectedEvent() {
		
	}

	public QueueSelectedEvent(Queue queue) {
		this.queue = queue;
	}
	

	@Override
	public Type<QueueSelectedEventHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(QueueSelectedEventHandler handler) {
		handler.onSelected(this);
	}

	public Queue getQueue() {
		return queue;
	}	
}
