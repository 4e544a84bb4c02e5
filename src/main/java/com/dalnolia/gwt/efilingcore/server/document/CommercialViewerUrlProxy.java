/*
 * Implements the viewer URL service by granting viewer access to every document of a docket entry,
 * with no confidentiality filter. Each document goes to an injected DocumentViewerAccess. That
 * access object must be set through setDocumentViewerAccess before authorizesViewerUrl is called.
 */
package com.dalnolia.gwt.efilingcore.server.document;

import com.dalnolia.efiling.local.server.restapi.gen.StorageRestApi;
import com.dalnolia.gwt.efilingcore.server.document.access.DocumentViewerAccess;
import com.compugov.accesstoken.ContextAccessToken;
import com.compugov.accesstoken.UserAccessToken;
import com.compugov.domain.DocketEntry;
import com.compugov.domain.Document;

/**
 * class CommercialViewerUrlProxy <br>
 * -applies viewer access to every document of a docket entry
 */
public class CommercialViewerUrlProxy implements
		DocumentViewerUrlProxyService {

	/**
	 * Set only through the setter and null until then. authorizesViewerUrl calls through it
	 * without a null check.
	 */
	private DocumentViewerAccess documentViewerAccess;
		
	@Override
	public void authorizesViewerUrl(DocketEntry docketEntry,
			ContextAccessToken contextAccessToken,
			UserAccessToken userAccessToken,
			StorageRestApi storageRestApi) {
	  // Each document is passed with the same tokens and storage API, in the order getDocuments
	  // returns them. A docket entry with no documents leads to no calls.
	  for (Document document : docketEntry.getDocuments()) {
				getDocumentViewerAccess().authorizesViewerAccess(document,
						contextAccessToken, userAccessToken, storageRestApi);
			}
	}

	
	@Override
	public void authorizesOfficialRecordViewerUrl(Document document,
			ContextAccessToken contextAccessToken,
			UserAccessToken userAccessToken) {

	}
	/**
	 * @return the documentViewerAccess
	 */
	@Override
	public DocumentViewerAccess getDocumentViewerAccess() {
		return documentViewerAccess;
	}

	/**
	 * @param documentViewerAccess the documentViewerAccess to set
	 */
	@Override
	public void setDocumentViewerAccess(DocumentViewerAccess documentViewerAccess) {
		this.documentViewerAccess = documentViewerAccess;
	}

}
