package com.dalnolia.efiling.local.server;

import com.google.inject.Inject;

/**
 * Stands in for the e-filing local server: the "stagingstorage" docket store.
 */
public class StagingStorageServiceImpl extends DocketStorageServiceImpl implements StagingStorageService {

	@Inject
	public StagingStorageServiceImpl(EfilingLocalData data) {
		super(data, "stagingstorage");
	}
}
