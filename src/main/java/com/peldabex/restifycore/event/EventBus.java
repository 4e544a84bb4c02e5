/*
 * Contract for registering a handler under the type of a given event instance.
 */
package com.peldabex.restifycore.event;

public interface EventBus {
	public <H> void addHandler(final Event<H> type, final H handler);

}
