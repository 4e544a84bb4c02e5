package com.dalnolia.gwt.efilingcore.shared;

/**
 * Data the e-filing local server's REST clients carry; only Domain's id and name are used.
 */
public class QueuedEvent extends Domain {

	private static final long serialVersionUID = 1L;

	public QueuedEvent() {
	}
}
