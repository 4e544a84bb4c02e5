package com.dalnolia.efiling.local.server;

import com.google.inject.Inject;

/**
 * Stands in for the e-filing local server: the "originalstorage" docket store.
 */
public class OriginalStorageServiceImpl extends DocketStorageServiceImpl implements OriginalStorageService {

	@Inject
	public OriginalStorageServiceImpl(EfilingLocalData data) {
		super(data, "originalstorage");
	}
}
