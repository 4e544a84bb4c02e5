/*
 * Stores and reads docket documents in the NAS official bucket by filling in the hooks that
 * CoreNasDocketManagementDelegate's store, download and deletion flows call. Uploads go through
 * the StorageService named "NAS-StorageOFFICIAL", while the mapping from document id to path is
 * recorded and looked up through the injected StorageRestApi. Unlike the original and staging
 * delegates, it also supports openDocketEntry, rebuilding the entry's documents from the REST
 * storage list.
 */
package com.dalnolia.gwt.efilingcore.server.docket;

import com.dalnolia.efiling.local.server.restapi.gen.StorageRestApi;
import com.dalnolia.gwt.efilingcore.server.gson.SimpleStorable;
import com.dalnolia.gwt.efilingcore.server.storage.StorageConfig;
import com.dalnolia.gwt.efilingcore.server.storage.StorageService;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.dalnolia.gwt.efilingcore.storage.DocketStorageList;
import com.compugov.domain.CaseNumber;
import com.compugov.domain.DocketEntry;
import com.compugov.domain.Document;
import com.google.inject.Inject;
import com.google.inject.Key;
import com.google.inject.name.Names;

import java.util.ArrayList;
import java.util.List;

import lombok.val;

/**
 * Docket delegate backed by the NAS official storage.
 */
public class CoreNasOfficialDocketDelegate extends CoreNasDocketManagementDelegate {
	public static final String NAMED = "NASOFFICIAL";
	/**
	 * Read once when the class is initialized, so a later change in StorageConfig does not reach
	 * this delegate.
	 */
	static final String BUCKETNAME = StorageConfig.instance().getNasOfficialBucketName();
	
	private StorageRestApi storageRestApi;
	
	@Inject
	public CoreNasOfficialDocketDelegate(StorageRestApi storageRestApi) {
		this.storageRestApi = storageRestApi;
	}
	
	@Override
	final protected StorageService getStorageService() {
		return injector.getInstance(Key.get(StorageService.class, Names.named("NAS-StorageOFFICIAL")));
	}
	
	@Override
	protected FileUrl getBucketUrl(final String storageId){
		// For example, storageId "123.0" becomes the file "123.0.pdf" in the official bucket.
		final String fileName = storageId+".pdf";
		final FileUrl bucketFile = new FileUrl.LocalFileUrl(BUCKETNAME, fileName);
		return bucketFile;
	}
	

	/* (non-Javadoc)
	 * @see com.dalnolia.gwt.efilingcore.server.docket.CoreNasDocketManagementDelegate#createLCDocId(com.compugov.domain.DocketEntry, int)
	 */
	@Override
	final protected String createLCDocId(DocketEntry docketEntry, int docIdx) {
		// The id is the court view id's string form, then a dot, then the document's position in
		// the entry, so index 2 gives "<courtViewId>.2".
		return docketEntry.getCourtViewId()+"."+docIdx;
	}

	/* (non-Javadoc)
	 * @see com.dalnolia.gwt.efilingcore.server.docket.CoreNasDocketManagementDelegate#storeLcDocId(java.lang.String, java.lang.String)
	 */
	@Override
	protected boolean storeLcDocId(String lcDocId, String fullUri) {
		return storageRestApi.store(lcDocId, fullUri);
	}

	/* (non-Javadoc)
	 * @see com.dalnolia.gwt.efilingcore.server.docket.CoreNasDocketManagementDelegate#markStorageForDeletion(java.lang.String, java.lang.String)
	 */
	@Override
	protected boolean markStorageForDeletion(String lcDocId, String fullUri) {
		return storageRestApi.markForDeletion(lcDocId, fullUri);
	}
	
	@Override
	protected String getFilePath(String lcDocId) {
		return storageRestApi.getFilePath(lcDocId);
	}

	@Override
	public void openDocketEntry(DocketEntry docketEntry, CaseNumber cn) {
		// The base version throws. Here documents come from the REST storage list for the court
		// view id, and downloadDocument resolves each to a file path, throwing if the id or path
		// is missing. Since setDocuments runs only after the loop, a failure leaves the entry's
		// existing documents in place.
		DocketStorageList ds = storageRestApi.fillDocketStorageIds(""+docketEntry.getCourtViewId().getId());
		List<Document> docList = new ArrayList<>();
		for(SimpleStorable storage : ds.getStorableList()) {
			val doc = new Document();
			doc.setLcDocId(storage.getStorageId());
			doc.setFileUrl(storage.getUri());
			docList.add(doc);
			
			downloadDocument(doc, cn);
		}
		
		docketEntry.setDocuments(docList);
	}
}
