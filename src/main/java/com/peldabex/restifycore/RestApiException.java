package com.peldabex.restifycore;

/**
 * Unchecked failure of a generated REST client call (the request or its answer could not be
 * serialized).
 */
public class RestApiException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public RestApiException() {
	}
}
