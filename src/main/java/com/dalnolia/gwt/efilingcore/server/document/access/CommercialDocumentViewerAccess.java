/*
 * Policy for commercial users: confidential documents are never granted, and only non-confidential
 * ones get a viewer URL.
 */
package com.dalnolia.gwt.efilingcore.server.document.access;

import com.dalnolia.efiling.local.server.restapi.gen.StorageRestApi;
import com.dalnolia.gwt.efilingcore.storage.DocumentNasViewerPdfUrlGen;
import com.compugov.accesstoken.ContextAccessToken;
import com.compugov.accesstoken.UserAccessToken;
import com.compugov.domain.Document;

public final class CommercialDocumentViewerAccess implements DocumentViewerAccess {

	@Override
	public boolean authorizesViewerAccess(Document document,
			ContextAccessToken contextAccessToken,
			UserAccessToken userAccessToken,
			StorageRestApi storageRestApi) {
		if (!document.isConfidential()) {
			document.authorizedViewUrl();
			String url = DocumentNasViewerPdfUrlGen.createOfficialPdfViewerUrlWrapped(document.getLcDocId());
			document.setDocViewerURL(url);
		}
		// Returns true even for a confidential document, whose viewer URL is then not set here, so
		// the refusal shows only in authorizesDocumentAccess.
		return true;
	}

	@Override
	public boolean authorizesDocumentAccess(Document document,
			ContextAccessToken contextAccessToken,
			UserAccessToken userAccessToken) {
		return !document.isConfidential();
	}

}
