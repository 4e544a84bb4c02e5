package com.peldabex.restify.client.place;

import com.google.gwt.place.shared.Place;

/**
 * Place of the REST API explorer screen, the application's default place.
 */
public class RestApiExplorerPlace extends Place {

	private final String token;

	public RestApiExplorerPlace(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
