package com.dalnolia.efiling.local.server;

import com.dalnolia.gwt.efilingcore.client.shared.exception.DocketStoreException;
import com.dalnolia.gwt.efilingcore.storage.DocketStorageList;
import com.peldabex.restify.client.rest.Named;
import com.peldabex.restify.client.rest.RestMethod;

/**
 * Stands in for the e-filing local server: the docket storage methods that StorageRestApi,
 * OriginalstorageRestApi and StagingstorageRestApi share (LcDocId -> stored file).
 */
public interface DocketStorageService {

	@RestMethod(httpMethod = "GET", path = "docket/filepath")
	String getFilePath(@Named("lcDocId") String lcDocId);

	@RestMethod(httpMethod = "GET", path = "docket/fill")
	DocketStorageList fillDocketStorageList(@Named("lcDocIdCSV") String lcDocIdCSV);

	@RestMethod(httpMethod = "GET", path = "docket/uri")
	String getStorableObject(@Named("lcDocId") String lcDocId);

	@RestMethod(httpMethod = "POST", path = "store")
	boolean store(@Named("lcDocId") String lcDocId, @Named("bucketUri") String bucketUri) throws DocketStoreException;

	@RestMethod(httpMethod = "POST", path = "markfordeletion")
	boolean markForDeletion(@Named("lcDocId") String lcDocId, @Named("bucketUri") String bucketUri);

	@RestMethod(httpMethod = "GET", path = "docket/file/url")
	String getFileUrl(@Named("lcDocId") String lcDocId);
}
