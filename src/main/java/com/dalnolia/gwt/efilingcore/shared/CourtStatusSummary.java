/*
 * Holds two queue counts for a court member's status, both starting at zero, and the setters store
 * whatever int they are given, negatives included.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class CourtStatusSummary extends Domain {

	private int workQueue = 0;
	private int incomingQueue = 0;

	public int getIncomingQueue() {
		return incomingQueue;
	}

	public void setIncomingQueue(int incomingQueue) {
		this.incomingQueue = incomingQueue;
	}

	public int getWorkQueue() {
		return workQueue;
	}

	public void setWorkQueue(int workQueue) {
		this.workQueue = workQueue;
	}
}
