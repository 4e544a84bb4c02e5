package com.dalnolia.gwt.efilingcore.storage;

import com.compugov.domain.CaseNumber;
import com.compugov.domain.DocketEntry;
import com.compugov.domain.Document;
import com.compugov.domain.Filer;

/**
 * Contract for moving docket entries and documents between storage, the local filesystem and
 * viewers.
 */
public interface DocketStorageService {

	/**
	 * downloads a docket entry to the local filesystem/web-server where the application is running.
	 * 
	 * @param de
	 */
	void downloadDocketEntry(DocketEntry de);

	/**
	 * opens a docket entry in an external viewer.
	 * 
	 * @param de
	 */
	void open(DocketEntry de);

	/**
	 * stores a docket entry on behalf of the provided client
	 * 
	 * @param de
	 * @param client
	 */
	void store(DocketEntry de, Filer client);

	/**
	 * processes a document and returns the result.
	 * 
	 * @param document
	 * @return
	 */
	Document processDocument(Document document);

	/**
	 * downloads a document to the local filesystem/web-server where the application is running.
	 * 
	 * @param document
	 * @param caseNumber
	 * @return
	 */
	Document downloadDocument(Document document, CaseNumber caseNumber);

	/**
	 * Takes a file path, unlike the other methods, which take domain objects.
	 */
	Document openDocument(String filepath);

	/**
	 * stores a docket entry on behalf of the provided client; the update handler receives the docket entry
	 * so its id can be updated later
	 * 
	 * @param de
	 * @param client
	 * @param updateHandler
	 */
	void storeForUpdateLater(DocketEntry de, Filer client, UpdateHandler updateHandler);

	/**
	 * marks the docket entry provided in the parameter for deletion.
	 * 
	 * @param toBeDeleted
	 */
	void markForDeletion(DocketEntry toBeDeleted);


	/**
	 * Callback given to storeForUpdateLater; it receives the docket entry whose id is to be
	 * updated.
	 */
	public interface UpdateHandler {
		void updateDocketId(DocketEntry de);
	}
}
