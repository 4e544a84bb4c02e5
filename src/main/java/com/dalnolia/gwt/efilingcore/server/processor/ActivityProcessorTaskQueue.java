/*
 * Contract for placing work on a queue chosen by a single string name.
 */
package com.dalnolia.gwt.efilingcore.server.processor;

public interface ActivityProcessorTaskQueue {
	public void enqueue(String queueName);
}
