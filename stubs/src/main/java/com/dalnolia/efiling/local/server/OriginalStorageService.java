package com.dalnolia.efiling.local.server;

import com.peldabex.restify.client.rest.RestApi;

/**
 * Stands in for the e-filing local server: the original docket storage API (OriginalstorageRestApi).
 */
@RestApi(name = "originalstorage")
public interface OriginalStorageService extends DocketStorageService {
}
