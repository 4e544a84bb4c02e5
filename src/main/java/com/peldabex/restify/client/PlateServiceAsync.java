/*
 * Async pair of PlateService: every method returns void and takes an AsyncCallback last, with
 * listPlate receiving the whole List<Plate>.
 */
package com.peldabex.restify.client;

import com.peldabex.restify.shared.Plate;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

public interface PlateServiceAsync {
	void addPlate(AsyncCallback<Plate> callback);
	void updatePlate(Plate plate, AsyncCallback<Plate> callback);
	void deletePlate(Plate plate, AsyncCallback<Plate> callback);
	void listPlate(AsyncCallback<List<Plate>> callback);
	
}
