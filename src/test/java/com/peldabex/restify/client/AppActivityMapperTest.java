package com.peldabex.restify.client;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.peldabex.restify.client.activity.RestApiExplorerActivity;
import com.peldabex.restify.client.place.LoginAuthPlace;
import com.peldabex.restify.client.place.RestApiExplorerPlace;
import com.google.gwt.activity.shared.Activity;

import org.junit.Test;

/**
 * Routing: the explorer place starts the explorer activity, the login place (history token
 * "LoginAuthPlace:...") an activity of its own.
 */
public class AppActivityMapperTest {

	@Test
	public void placesMapToTheirScreens() {
		AppActivityMapper mapper = new AppActivityMapper(null);
		assertTrue(mapper.getActivity(new RestApiExplorerPlace("")) instanceof RestApiExplorerActivity);
		Activity login = mapper.getActivity(new LoginAuthPlace.Tokenizer().getPlace("login"));
		assertNotNull(login);
		assertTrue(!(login instanceof RestApiExplorerActivity));
	}
}
