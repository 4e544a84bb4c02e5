/*
 * Stores and reads documents of filings still in staging, uploading through the StorageService
 * named "NAS-StorageSTAGING" and recording ids through StagingstorageRestApi for the base class
 * flows. Ids are keyed by the filing's temporary docket id rather than a court view id.
 * openDocketEntry is not overridden, so that call throws.
 */
package com.dalnolia.gwt.efilingcore.server.docket;

import com.dalnolia.efiling.local.server.restapi.gen.StagingstorageRestApi;
import com.dalnolia.gwt.efilingcore.server.storage.StorageConfig;
import com.dalnolia.gwt.efilingcore.server.storage.StorageService;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.compugov.domain.DocketEntry;
import com.compugov.domain.FilingDocketEntry;
import com.google.inject.Inject;
import com.google.inject.Key;
import com.google.inject.name.Names;

/**
 * Docket delegate backed by the NAS staging storage.
 */
public class CoreNasStagingDocketDelegate extends CoreNasDocketManagementDelegate {
	public static final String NAMED = "NASSTAGING";
	/**
	 * Fixed at class initialization from StorageConfig.
	 */
	static final String BUCKETNAME = StorageConfig.instance().getNasStagingBucketName();
	
	private StagingstorageRestApi stagingStorageRestApi;
	
	@Inject
	public CoreNasStagingDocketDelegate(StagingstorageRestApi stagingStorageRestApi) {
		this.stagingStorageRestApi = stagingStorageRestApi;
	}
	
	@Override
	final protected StorageService getStorageService() {
		return injector.getInstance(Key.get(StorageService.class, Names.named("NAS-StorageSTAGING")));
	}
	
	@Override
	protected FileUrl getBucketUrl(final String storageId){
		final String fileName = storageId+".pdf";
		final FileUrl bucketFile = new FileUrl.LocalFileUrl(BUCKETNAME, fileName);
		return bucketFile;
	}
	

	/* (non-Javadoc)
	 * @see com.dalnolia.gwt.efilingcore.server.docket.CoreNasDocketManagementDelegate#createLCDocId(com.compugov.domain.DocketEntry, int)
	 */
	@Override
	protected String createLCDocId(DocketEntry docketEntry, int docIdx) {
		// Precondition: any document stored without an LcDocId must belong to a FilingDocketEntry.
		// Otherwise this cast throws ClassCastException and storeDocketEntry stops partway, with
		// earlier documents already uploaded.
		final FilingDocketEntry fde = (FilingDocketEntry)docketEntry;
		// For example, temp docket id 42 and index 1 give "42.1", which getBucketUrl turns into
		// "42.1.pdf".
		final String fileId = ""+fde.getTempDocketId()+"."+docIdx;
		return fileId;
	}

	/* (non-Javadoc)
	 * @see com.dalnolia.gwt.efilingcore.server.docket.CoreNasDocketManagementDelegate#storeLcDocId(java.lang.String, java.lang.String)
	 */
	@Override
	protected boolean storeLcDocId(String lcDocId, String fullUri) {
		return stagingStorageRestApi.store(lcDocId, fullUri);
	}

	/* (non-Javadoc)
	 * @see com.dalnolia.gwt.efilingcore.server.docket.CoreNasDocketManagementDelegate#markStorageForDeletion(java.lang.String, java.lang.String)
	 */
	@Override
	protected boolean markStorageForDeletion(String lcDocId, String fullUri) {
		return stagingStorageRestApi.markForDeletion(lcDocId, fullUri);
	}
	
	@Override
	protected String getFilePath(String lcDocId) {
		return stagingStorageRestApi.getFilePath(lcDocId);
	}
}
