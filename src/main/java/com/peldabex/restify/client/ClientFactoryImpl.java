/*
 * Keeps client objects in static fields, so every instance shares one event bus, place controller,
 * RPC proxy, view pair and version map. The views are built on first request.
 */
package com.peldabex.restify.client;

import com.peldabex.restify.client.rpc.RestApiExpService;
import com.peldabex.restify.client.rpc.RestApiExpServiceAsync;
import com.peldabex.restify.client.ui.LoginAuth;
import com.peldabex.restify.client.ui.LoginAuthView;
import com.peldabex.restify.client.ui.RestApiExpView;
import com.peldabex.restify.client.ui.RestApiExplorerApp;
import com.google.gwt.core.client.GWT;
import com.google.gwt.place.shared.PlaceController;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.SimpleEventBus;

import java.util.HashMap;

public class ClientFactoryImpl implements ClientFactory {
	private static final EventBus eventBus = new SimpleEventBus();
	/**
	 * Place-change events go out on the same bus that getEventBus returns.
	 */
	private static final PlaceController placeController = new PlaceController(eventBus);
	/**
	 * GWT.create generates the async RPC proxy once, and getFolderService returns it.
	 */
	private static final RestApiExpServiceAsync folderService = GWT.create(RestApiExpService.class);

	private static LoginAuthView loginAuthView;
	private static RestApiExpView restApiExpView;
	private static HashMap<String, String> versionInfo;

	public EventBus getEventBus() { return eventBus; }

	public PlaceController getPlaceController() { return placeController; }
	
	/**
	 * Null until the static setVersionInfo stores a map.
	 */
	public HashMap<String,String> getVersionInfo(){return versionInfo;}
	public static void setVersionInfo(HashMap<String,String> _versionInfo){versionInfo = _versionInfo;}

	/**
	 * The first call creates a LoginAuth and later calls reuse it, as getRestApiExplorerView does
	 * with RestApiExplorerApp.
	 */
	public LoginAuthView getLoginAuthView() {
		if (loginAuthView == null) {
			loginAuthView = new LoginAuth();
		}
		return loginAuthView;
	}

	public RestApiExpView getRestApiExplorerView() {
		if (restApiExpView == null) {
			restApiExpView = new RestApiExplorerApp();
		}
		return restApiExpView;
	}

	public RestApiExpServiceAsync getFolderService() { return folderService; }
}
