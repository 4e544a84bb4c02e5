/*
 * A mutable carrier filled by setters and read by getters. It holds the HTTP status code, its
 * reason text, the response body and the requested URL together.
 */
package com.peldabex.restify.client.shared;

import java.io.Serializable;

/**
 * Outcome of a REST call made by the explorer: status, message, body and the URL called.
 */
@SuppressWarnings("serial")
public class RestApiResponse implements Serializable {

	/**
	 * This defaults to 0 until it is set, and 0 is not an HTTP status, so a zero means no code was
	 * recorded.
	 */
	private int responseCode;
	private String responseMessage;
	/**
	 * The body is kept as raw text and is not parsed.
	 */
	private String response;
	private String requestUrl;

	public RestApiResponse() {
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}
}
