/*
 * Holds a queue name in its own field and also passes it to the superclass constructor.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

public class Queue extends Domain implements Serializable {

	private static final long serialVersionUID = -2542135226508995871L;

	public Queue() {
	}

	public Queue(long queueId, String queueName) {
		super(queueId, queueName);
		setQueueName(queueName);
	}

	public Queue(String queueName) {
		super(queueName);
		setQueueName(queueName);
	}

	/**
	 * Changes only this class's field, not the name given to the superclass.
	 */
	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public String getQueueName() {
		return queueName;
	}

	private String queueName;

}
