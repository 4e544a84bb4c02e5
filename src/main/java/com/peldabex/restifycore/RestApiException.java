package com.peldabex.restifycore;

/**
 * Unchecked failure of a generated REST client call (the request or its answer could not be
 * serialized, or the request could not be sent or its answer read).
 */
public class RestApiException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public RestApiException() {
	}

	public RestApiException(Throwable cause) {
		super(cause);
	}
}
