package com.dalnolia.gwt.efilingcore.server.docket;

import com.dalnolia.gwt.efilingcore.server.storage.StorageConfig;
import com.dalnolia.gwt.efilingcore.server.storage.StorageService;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.compugov.domain.CaseNumber;
import com.compugov.domain.DocketEntry;
import com.compugov.domain.Document;
import com.compugov.domain.Filer;
import com.compugov.service.document.pdf.DocketManagementService;
import com.compugov.util.FileUtils;
import com.google.inject.Inject;
import com.google.inject.Injector;

import java.io.File;

import lombok.val;

import org.apache.log4j.Logger;

/**
 * Holds the store, download and delete flow shared by the NAS delegates. Subclasses supply the
 * storage service, bucket naming, id scheme and the REST calls that record ids.
 */
public abstract class CoreNasDocketManagementDelegate implements DocketManagementService {
	private static Logger log = Logger.getLogger(CoreNasDocketManagementDelegate.class);
	
	@Inject
	protected Injector injector;
	
	@Inject
	public CoreNasDocketManagementDelegate() {
	}
	
	
	
	/**
	 * Derived class must override this method and provide the 
	 * corresponding StorageService instance to be used, provided by the storage bound to the corresponding plant instance.
	 * @return plant bound StorageService instance
	 */
	protected abstract StorageService getStorageService();
	
	/**
	 * Each derived class MUST override this method to provide the bucket corresponding, generated out
	 * from the given storageId.
	 * 
	 * @param storageId identifier of the storable bound to the given LcDocId.
	 * @return FileUrl with the proposed bucket.
	 */
	protected abstract FileUrl getBucketUrl(final String storageId);
	
	
	
	/**
	 * @param de docket entry the document belongs to
	 * @param docIdx index of the document within the entry
	 * @return new LcDocId for the document
	 */
	protected abstract  String createLCDocId(final DocketEntry de, final int docIdx);
	

	/**
	 * Uploads every document of the entry and stores its LcDocId.
	 */
	@Override
	public final void storeDocketEntry(DocketEntry docketEntry,	CaseNumber cn, Filer filer) {
		
		docketEntry.setCaseNumber(cn);
		
		// i counts every document, including those that keep an existing id, so a generated id's
		// suffix is always the document's position in the list. Reordering documents changes the
		// ids they would get.
		int i = 0;
		
		/* 
		 *   If the document.LcDocId is null or empty then a new DocId
		 *     has to be generated for this document.
		 */
		for(val doc : docketEntry.getDocuments()) {
			String docId = doc.getLcDocId();
			// An existing LcDocId is reused, so storing the entry again targets the same bucket
			// file name.
			if(docId==null || docId.length()<=0) {
				docId = createLCDocId(docketEntry, i);
				doc.setLcDocId(docId); // docketEntry is a pojo, then I need to set this property explicitly
			}
			
			String fileName = doc.getFilePath();
			
			final FileUrl bucketUrl= getBucketUrl(docId);
			// Upload happens before the REST record is written. If storeLcDocId fails, the file is
			// already in the bucket.
			final FileUrl fullUrl = getStorageService().upload(fileName, bucketUrl);
			
			// The file URL is set on the document only when the REST store reports success. On
			// false, the document keeps its previous URL.
			boolean stored = storeLcDocId(docId, fullUrl.getUrl());
			if(stored) {
				updateDocumentFileUrl(doc, fullUrl);
			}
			i++;
		}
	}

	protected void updateDocumentFileUrl(final Document doc, final FileUrl fullUrl){
		doc.setFileUrl(fullUrl);
	}
	

	@Override
	public void openDocketEntry(DocketEntry docketEntry, CaseNumber caseNumber) {
		throw new IllegalAccessError("Un supported method in NAS implementation. Use downloadDocument or downloadDocketEntry to accomplish the same result.");
	}
	
	/**
	 * Resolves the stored file path of every document through the storage REST API
	 * and sets it on the document. Fails on the first document without LcDocId.
	 */
	@Override
	public final void downloadDocketEntry(DocketEntry docketEntry, CaseNumber caseNumber) {
		String errMsg = "";
		
		boolean doCrash = false;
		String filePath;
		for(val doc : docketEntry.getDocuments()) {
			final String lcDocId = doc.getLcDocId();
			
			// When a document without LcDocId is found, documents before it already have their
			// file path set.
			doCrash = lcDocId==null || lcDocId.isEmpty()?true:false;
			if(doCrash) {
				errMsg = docketEntry.getCaseNumber()+" lcDocId: "
						+lcDocId+" Doc: "+doc;
				break;
			}
			
			filePath = getFilePath(doc.getLcDocId());
			if(filePath==null || filePath.isEmpty()) {
				errMsg = "Unable to get filepath from REST-API "+
						docketEntry.getCaseNumber()+" lcDocId: "
						+lcDocId;
				doCrash = true;
				break;
			}
			
			doc.setFilePath(filePath);
		}
		
		if(doCrash) {
			throw new RuntimeException(errMsg);
		}
	}

	/**
	 * Resolves the stored file path of the given document.
	 * @param document
	 * @param cn
	 * @return the given document
	 */
	public final Document downloadDocument(Document document, CaseNumber cn) {
		final String lcDocId = document.getLcDocId();
		
		val doCrash = lcDocId==null || lcDocId.isEmpty()?true:false;
		if(doCrash) {
			val errMsg = cn +" lcDocId: "	+lcDocId+" Doc: "+document;
			throw new RuntimeException(errMsg);
		}
		
		final String filepath = getFilePath(document.getLcDocId());
		val doCrash2 = filepath==null || filepath.isEmpty()?true:false;
		if(doCrash2) {
			val errMsg = "Unable to get filepath from REST-API "+
					cn+" lcDocId: "	+lcDocId;
			throw new RuntimeException(errMsg);
		}
		
		document.setFilePath(filepath);
		
		return document;
	}

	/**
	 * May return null or empty when no path is known. Callers treat both as not found.
	 */
	protected abstract String getFilePath(final String lcDocId);

	/**
	 * Should return false on fails
	 */
	protected abstract boolean  storeLcDocId(final String lcDocId, final String fullUri);
	
	protected abstract boolean  markStorageForDeletion(final String lcDocId, final String fullUri);
	
	/**
	 * The result is used as a prefix that file names are appended to, so it must end with a
	 * directory separator.
	 */
	protected String getDeletedFileRootPath() {
		final String deleteDocketInstance = StorageConfig.instance().getNasStorageRoot();
		final String deletePath = FileUtils.formatValidDirectory(deleteDocketInstance)+StorageConfig.instance().getNasDeletedBucketName();
		return FileUtils.formatValidDirectory(deletePath);
	}
	
	@Override
	public void markForDeletion(DocketEntry docketEntry) {
		final String deletedFolder = getDeletedFileRootPath();
		
		for(val doc : docketEntry.getDocuments()) {
			// Both values are needed: LcDocId to find the file path and mark the record, the URL
			// for the mark call.
			if(doc.getFileUrl()!=null && doc.getLcDocId()!=null) {
				// The file is moved first, then the REST record is marked. The mark's boolean
				// result is not checked.
				moveToDeletedFolder(doc, deletedFolder);
				markStorageForDeletion(doc.getLcDocId(), doc.getFileUrl().getUrl());
			}
		}
	}

	/**
	 * The file name is kept. For example, a file named 4711.0.pdf ends up as that name under the
	 * deleted folder. A failed move is only logged, and markForDeletion still marks the record.
	 */
	private void moveToDeletedFolder(Document doc, String moveFolder) {
		final String filepath = getFilePath(doc.getLcDocId());
		if(filepath!=null && !filepath.isEmpty()) {
			File in = new File(filepath);
			final String outFileName = in.getName();
			
			final String outFilePath = moveFolder+outFileName;
			File out = new File(outFilePath);
			
			try {
				FileUtils.moveFile(in, out);
			} catch (Exception e) {
				log.error(filepath +" cannot move to "+ outFilePath, e);
				e.printStackTrace();
			}
		}
	}

	public static void main(String[] args) {
	}

}
