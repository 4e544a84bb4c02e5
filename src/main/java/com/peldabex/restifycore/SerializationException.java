package com.peldabex.restifycore;

/**
 * Raised when a value cannot be written to or read from the REST wire format.
 */
public class SerializationException extends Exception {

	private static final long serialVersionUID = 1L;

	public SerializationException() {
	}

	public SerializationException(String msg) {
		super(msg);
	}

	public SerializationException(Throwable cause) {
		super(cause);
	}

	public SerializationException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
