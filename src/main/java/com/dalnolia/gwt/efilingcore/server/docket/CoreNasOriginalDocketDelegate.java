/*
 * Stores and reads docket documents in the NAS original bucket through the StorageService named
 * "NAS-StorageORIGINAL" and the OriginalstorageRestApi, supplying the hooks that
 * CoreNasDocketManagementDelegate's store, download and deletion flows call. It differs from the
 * official delegate because it also copies each uploaded URL into the document's original id
 * field. It does not override openDocketEntry, so that call reaches the base method and throws.
 */
package com.dalnolia.gwt.efilingcore.server.docket;

import com.dalnolia.efiling.local.server.restapi.gen.OriginalstorageRestApi;
import com.dalnolia.gwt.efilingcore.server.storage.StorageConfig;
import com.dalnolia.gwt.efilingcore.server.storage.StorageService;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.compugov.domain.DocketEntry;
import com.compugov.domain.Document;
import com.google.inject.Inject;
import com.google.inject.Key;
import com.google.inject.name.Names;

/**
 * Docket delegate backed by the NAS original document storage.
 */
public class CoreNasOriginalDocketDelegate extends CoreNasDocketManagementDelegate {
	public static final String NAMED = "NASORIGINAL";
	/**
	 * Fixed at class initialization from StorageConfig, so later config changes are not seen.
	 */
	static final String BUCKETNAME = StorageConfig.instance().getNasOriginalBucketName();
	
	private OriginalstorageRestApi originalStorageRestApi;
	
	@Inject
	public CoreNasOriginalDocketDelegate(OriginalstorageRestApi originalStorageRestApi) {
		this.originalStorageRestApi = originalStorageRestApi;
	}
	
	@Override
	final protected StorageService getStorageService() {
		return injector.getInstance(Key.get(StorageService.class, Names.named("NAS-StorageORIGINAL")));
	}
	
	@Override
	protected FileUrl getBucketUrl(final String storageId){
		final String fileName = storageId+".pdf";
		// For example, storageId "123.0" maps to "123.0.pdf" inside the original bucket.
		final FileUrl bucketFile = new FileUrl.LocalFileUrl(BUCKETNAME, fileName);
		return bucketFile;
	}
	

	/* (non-Javadoc)
	 * @see com.dalnolia.gwt.efilingcore.server.docket.CoreNasDocketManagementDelegate#createLCDocId(com.compugov.domain.DocketEntry, int)
	 */
	@Override
	protected String createLCDocId(DocketEntry docketEntry, int docIdx) {
		// Same id scheme as the official delegate (court view id, a dot, then the document index),
		// but left overridable here.
		return docketEntry.getCourtViewId()+"."+docIdx;
	}
	
	/* (non-Javadoc)
	 * @see com.dalnolia.gwt.efilingcore.server.docket.CoreNasDocketManagementDelegate#updateDocumentFileUrl(com.compugov.domain.Document, com.dalnolia.gwt.efilingcore.shared.FileUrl)
	 */
	@Override
	protected void updateDocumentFileUrl(Document doc, FileUrl fullUrl) {
		// storeDocketEntry reaches this only when storeLcDocId returned true, so a failed REST
		// store leaves both the file URL and the original id unset.
		super.updateDocumentFileUrl(doc, fullUrl);
		// This is the ORIGINAL DOCUMENT: then we are talking about SETTING URL into 'OriginalLcDocId'
		doc.setOriginalLcDocId(fullUrl.getUrl());
	}

	/* (non-Javadoc)
	 * @see com.dalnolia.gwt.efilingcore.server.docket.CoreNasDocketManagementDelegate#storeLcDocId(java.lang.String, java.lang.String)
	 */
	@Override
	protected boolean storeLcDocId(String lcDocId, String fullUri) {
		boolean stored = originalStorageRestApi.store(lcDocId, fullUri);
		return stored;
	}

	/* (non-Javadoc)
	 * @see com.dalnolia.gwt.efilingcore.server.docket.CoreNasDocketManagementDelegate#markStorageForDeletion(java.lang.String, java.lang.String)
	 */
	@Override
	protected boolean markStorageForDeletion(String lcDocId, String fullUri) {
		return originalStorageRestApi.markForDeletion(lcDocId, fullUri);
	}
	
	@Override
	protected String getFilePath(String lcDocId) {
		// The base class's download and deletion steps both resolve paths through this lookup.
		return originalStorageRestApi.getFilePath(lcDocId);
	}
}
