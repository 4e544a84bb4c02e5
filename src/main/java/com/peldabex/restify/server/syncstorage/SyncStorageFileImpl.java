/*
 * Implements SyncStorageService; register and get return null, while store and delete have empty
 * bodies.
 */
package com.peldabex.restify.server.syncstorage;

import com.peldabex.restifycore.endpoint.Endpoint;

public class SyncStorageFileImpl implements SyncStorageService {

	@Override
	public Endpoint register(String object) {
		return null;
	}

	@Override
	public void store(SyncStorage storageObject) {

	}

	@Override
	public void delete(String key) {

	}

	@Override
	public SyncStorage get(String key) {
		return null;
	}

}
