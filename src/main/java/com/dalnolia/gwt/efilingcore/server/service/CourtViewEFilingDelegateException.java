/*
 * Checked exception with an optional message; code throwing it must declare or catch it.
 */
package com.dalnolia.gwt.efilingcore.server.service;

/**
 * Base Checked Exception.
 */
public class CourtViewEFilingDelegateException extends Exception {
	public CourtViewEFilingDelegateException() {
		super();
	}

	public CourtViewEFilingDelegateException(String msg) {
		super(msg);
	}

}
