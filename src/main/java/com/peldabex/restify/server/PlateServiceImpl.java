/*
 * Implements PlateService with all four methods returning null, so callers get no list and no
 * plate, whatever plate they pass.
 */
package com.peldabex.restify.server;

import com.peldabex.restify.client.PlateService;
import com.peldabex.restify.shared.Plate;

import java.util.List;

public class PlateServiceImpl implements PlateService {

	@Override
	public List<Plate> listPlate() {
		return null;
	}

	@Override
	public Plate addPlate() {

		return null;
	}

	@Override
	public Plate updatePlate(Plate plate) {
		return null;
	}

	@Override
	public Plate deletePlate(Plate plate) {
		return null;
	}


}
