package com.dalnolia.efiling.local.server;

import com.peldabex.restify.client.rest.RestApi;

/**
 * Stands in for the e-filing local server: the staging docket storage API (StagingstorageRestApi).
 */
@RestApi(name = "stagingstorage")
public interface StagingStorageService extends DocketStorageService {
}
