package com.dalnolia.gwt.efilingcore.server.document.access;

import com.dalnolia.efiling.local.server.restapi.gen.StorageRestApi;
import com.compugov.accesstoken.ContextAccessToken;
import com.compugov.accesstoken.UserAccessToken;
import com.compugov.domain.Document;

public interface DocumentViewerAccess {
	public boolean authorizesViewerAccess(Document document, ContextAccessToken contextAccessToken, UserAccessToken userAccessToken, StorageRestApi storageRestApi);
	
	/**
	 * calling this method is used to authorize a document for a user
	 * this method defaults to true if document is public
	 */
	boolean authorizesDocumentAccess(Document document,
			ContextAccessToken contextAccessToken,
			UserAccessToken userAccessToken);

}
