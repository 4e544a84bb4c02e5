/*
 * Declares a storage API, published through RestApi under the name syncStorage, whose four methods
 * map to the paths register, store, delete and get; only get names GET as its HTTP method.
 */
package com.peldabex.restify.server.syncstorage;

import com.peldabex.restify.client.rest.RestApi;
import com.peldabex.restify.client.rest.RestMethod;
import com.peldabex.restifycore.endpoint.Endpoint;

@RestApi(name = "syncStorage")
public interface SyncStorageService {

	@RestMethod(path = "register")
	Endpoint register(String object);

	@RestMethod(path = "store")
	void store(SyncStorage syncStorage);
	
	@RestMethod(path = "delete")
	void delete(String key);

	@RestMethod(httpMethod = "GET", path = "get")
	SyncStorage get(String key);
	

}
