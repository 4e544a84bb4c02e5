/*
 * Lists what the client wiring hands out: the event bus, the place controller, the version info
 * map, the login and explorer views, and the async service proxy. Callers obtain all of these
 * through this interface.
 */
package com.peldabex.restify.client;

import com.peldabex.restify.client.rpc.RestApiExpServiceAsync;
import com.peldabex.restify.client.ui.LoginAuthView;
import com.peldabex.restify.client.ui.RestApiExpView;
import com.google.gwt.place.shared.PlaceController;
import com.google.web.bindery.event.shared.EventBus;

import java.util.HashMap;

public interface ClientFactory {

	 EventBus getEventBus();

	 PlaceController getPlaceController();
	 
	 HashMap<String,String> getVersionInfo();

	 LoginAuthView getLoginAuthView();

	 RestApiExpView getRestApiExplorerView();

	 RestApiExpServiceAsync getFolderService();
}
