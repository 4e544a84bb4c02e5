package com.dalnolia.courtviewaccess.server.exception;

/** Stand-in for the CourtView database access library: a failed lookup. */
public class CourtViewAccessException extends Exception {
	private static final long serialVersionUID = 1L;

	public CourtViewAccessException(String message) {
		super(message);
	}
}
