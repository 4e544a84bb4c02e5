/*
 * Holds a token string and nothing more. Its Tokenizer passes that token to and from the history
 * token unchanged, so the place round-trips through the URL.
 */
package com.peldabex.restify.client.place;

import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceTokenizer;

/**
 * Place of the login screen; its history token is "LoginAuthPlace:&lt;token&gt;".
 */
public class LoginAuthPlace extends Place {

	private final String token;

	public LoginAuthPlace(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}

	public static class Tokenizer implements PlaceTokenizer<LoginAuthPlace> {
		@Override
		public LoginAuthPlace getPlace(String token) {
			return new LoginAuthPlace(token);
		}

		@Override
		public String getToken(LoginAuthPlace place) {
			return place.getToken();
		}
	}
}
