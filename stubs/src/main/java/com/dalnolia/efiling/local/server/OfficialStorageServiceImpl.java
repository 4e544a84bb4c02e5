package com.dalnolia.efiling.local.server;

import com.google.inject.Inject;

/**
 * Stands in for the e-filing local server: the "storage" docket store.
 */
public class OfficialStorageServiceImpl extends DocketStorageServiceImpl implements OfficialStorageService {

	@Inject
	public OfficialStorageServiceImpl(EfilingLocalData data) {
		super(data, "storage");
	}
}
