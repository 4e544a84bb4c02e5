/*
 * GWT RPC service at relative path plate for creating, updating, deleting and listing Plate
 * objects; addPlate takes no input.
 */
package com.peldabex.restify.client;

import com.peldabex.restify.shared.Plate;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.List;

@RemoteServiceRelativePath("plate")
public interface PlateService extends RemoteService {

	Plate addPlate();
	Plate updatePlate(Plate plate);
	Plate deletePlate(Plate plate);
	List<Plate> listPlate();
}
