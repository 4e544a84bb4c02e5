/*
 * Default access policy that grants every request. Viewer access stores an official PDF viewer URL
 * built from the document's LcDocId on the document and returns true. Subclasses override the
 * checks and reuse getOfficialUrl.
 */
package com.dalnolia.gwt.efilingcore.server.document.access;

import com.dalnolia.efiling.local.server.restapi.gen.StorageRestApi;
import com.dalnolia.gwt.efilingcore.storage.DocumentNasViewerPdfUrlGen;
import com.compugov.accesstoken.ContextAccessToken;
import com.compugov.accesstoken.UserAccessToken;
import com.compugov.config.ServerConfig;
import com.compugov.domain.Document;

/**
 * the default behaviour is 
 *  - to always authorize access and
 *  - no confidential case as criteria for document access
 * 
 *
 */
public class EFilingDocumentViewerAccess implements DocumentViewerAccess {

	@Override
	public boolean authorizesViewerAccess(Document document,
			ContextAccessToken contextAccessToken,
			UserAccessToken userAccessToken,
			StorageRestApi storageRestApi) {
		String url = null;
		document.authorizedViewUrl();
		url = getOfficialUrl(document, storageRestApi);
		document.setDocViewerURL(url);
		document.isConfidential();
		return true;
	}

	/**
	 * Protected hook that subclasses call for confidential documents. The URL depends only on
	 * getLcDocId, and the storageRestApi argument is not consulted.
	 */
	protected String getOfficialUrl(Document document,
			StorageRestApi storageRestApi) {
		ServerConfig.instance().getNasPdfViewerUrl();
		String url = DocumentNasViewerPdfUrlGen.createOfficialPdfViewerUrlWrapped(document.getLcDocId());
		return url;
	}

	@Override
	public boolean authorizesDocumentAccess(Document document,
			ContextAccessToken contextAccessToken,
			UserAccessToken userAccessToken) {
		// Granted regardless of confidentiality or tokens; subclasses override this to restrict
		// access.
		return true;
	}

}
