/*
 * Implements the task-queue contract, receiving a processor id as the queue key.
 */
package com.dalnolia.gwt.efilingcore.server.processor;

public class AppEngineActivityTaskQueue implements ActivityProcessorTaskQueue {

	@Override
	public void enqueue(String processorId) {

	}

}
