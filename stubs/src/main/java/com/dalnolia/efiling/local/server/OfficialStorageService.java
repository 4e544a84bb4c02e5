package com.dalnolia.efiling.local.server;

import com.dalnolia.gwt.efilingcore.storage.DocketStorageList;
import com.peldabex.restify.client.rest.Named;
import com.peldabex.restify.client.rest.RestApi;
import com.peldabex.restify.client.rest.RestMethod;

/**
 * Stands in for the e-filing local server: the official docket storage API (StorageRestApi).
 */
@RestApi(name = "storage")
public interface OfficialStorageService extends DocketStorageService {

	@RestMethod(httpMethod = "GET", path = "docket/fillids")
	DocketStorageList fillDocketStorageIds(@Named("storageRootId") String storageRootId);
}
