/*
 * Maps each place to the activity that fills the display. An explorer place gets a new
 * RestApiExplorerActivity that carries the place and the shared client factory. A login place gets
 * an inline activity that shows the login view's panel.
 */
package com.peldabex.restify.client;

import com.peldabex.restify.client.activity.RestApiExplorerActivity;
import com.peldabex.restify.client.place.LoginAuthPlace;
import com.peldabex.restify.client.place.RestApiExplorerPlace;
import com.google.gwt.activity.shared.AbstractActivity;
import com.google.gwt.activity.shared.Activity;
import com.google.gwt.activity.shared.ActivityMapper;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.place.shared.Place;
import com.google.gwt.user.client.ui.AcceptsOneWidget;

/**
 * RestApiExplorerPlace shows the explorer through its activity; LoginAuthPlace shows the login view.
 */
public class AppActivityMapper implements ActivityMapper {

	private final ClientFactory clientFactory;

	public AppActivityMapper(ClientFactory clientFactory) {
		this.clientFactory = clientFactory;
	}

	@Override
	public Activity getActivity(Place place) {
		if (place instanceof RestApiExplorerPlace) {
			return new RestApiExplorerActivity((RestApiExplorerPlace) place, clientFactory);
		}
		if (place instanceof LoginAuthPlace) {
			// This activity only swaps in the view's panel when it starts; it loads nothing and
			// keeps no state.
			return new AbstractActivity() {
				@Override
				public void start(AcceptsOneWidget panel, EventBus eventBus) {
					panel.setWidget(clientFactory.getLoginAuthView().getPanel());
				}
			};
		}
		// Any other place maps to null, so the activity manager runs no activity for it.
		return null;
	}
}
