package com.dalnolia.gwt.efilingcore.client.service;

/**
 * Thrown when activity service cannot be discovered.
 */
public class ActivityServiceNotFoundException extends RuntimeException {

	/**
	 * Extends RuntimeException, so getService callers are not forced to catch it.
	 */
	private static final long serialVersionUID = 1L;

}
