/*
 * Checked exception declared by the e-filing submit and CourtView write services, carrying only an
 * optional message.
 */
package com.dalnolia.gwt.efilingcore.server.service;

/**
 * Base Checked Exception.
 */
public class CourtViewEFilingException extends Exception {

	private static final long serialVersionUID = 1625558368506738656L;

	public CourtViewEFilingException() {
		super();
	}

	public CourtViewEFilingException(String msg) {
		super(msg);
	}

}
