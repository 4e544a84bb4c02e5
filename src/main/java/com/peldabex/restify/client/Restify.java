/*
 * Wires the app when the module loads. One client factory supplies the event bus and the place
 * controller, and both the activity manager and the history handler share them. Place changes
 * reach the mapper, which picks the activity that fills the display panel.
 */
package com.peldabex.restify.client;

import com.peldabex.restify.client.place.RestApiExplorerPlace;
import com.google.gwt.activity.shared.ActivityManager;
import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.SimplePanel;

/**
 * Entry point of the "restify" module: starts the activities and places, the REST API explorer
 * being the default place.
 */
public class Restify implements EntryPoint {

	@Override
	public void onModuleLoad() {
		ClientFactory clientFactory = new ClientFactoryImpl();
		SimplePanel display = new SimplePanel();
		ActivityManager activityManager = new ActivityManager(new AppActivityMapper(clientFactory), clientFactory.getEventBus());
		// The activity manager places each started activity's widget into this panel.
		activityManager.setDisplay(display);

		AppPlaceHistoryMapper historyMapper = GWT.create(AppPlaceHistoryMapper.class);
		PlaceHistoryHandler historyHandler = new PlaceHistoryHandler(historyMapper);
		// The explorer place with an empty token is the one used when the URL carries no history
		// token.
		historyHandler.register(clientFactory.getPlaceController(), clientFactory.getEventBus(), new RestApiExplorerPlace(""));

		RootPanel.get().add(display);
		// This runs after registration and after the display is on the page, so the place named by
		// the current URL, or the default, starts into a visible panel.
		historyHandler.handleCurrentHistory();
	}
}
