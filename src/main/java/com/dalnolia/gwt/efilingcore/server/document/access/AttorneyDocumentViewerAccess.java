/*
 * Grants attorneys viewer and document access. A non-confidential document always passes, while a
 * confidential one passes only when contextGrantsUser matches the user token against the context
 * token. On a pass, authorizesViewerAccess stores an official PDF viewer URL on the document,
 * using the inherited getOfficialUrl for confidential documents. On a refusal it returns false and
 * leaves the document's URL untouched.
 */
package com.dalnolia.gwt.efilingcore.server.document.access;

import com.dalnolia.efiling.local.server.restapi.gen.StorageRestApi;
import com.dalnolia.gwt.efilingcore.storage.DocumentNasViewerPdfUrlGen;
import com.compugov.accesstoken.ContextAccessToken;
import com.compugov.accesstoken.UserAccessToken;
import com.compugov.delegate.CourtViewAccessDelegate;
import com.compugov.domain.Document;

public class AttorneyDocumentViewerAccess extends EFilingDocumentViewerAccess {
	private CourtViewAccessDelegate courtViewAccessDelegate;
	@Override
	public boolean authorizesViewerAccess(Document document,
			ContextAccessToken contextAccessToken,
			UserAccessToken userAccessToken,
			StorageRestApi storageRestApi) {
		boolean result = true;
		String url = null;
		if (document.isConfidential()) {
			boolean authorized = contextGrantsUser(contextAccessToken, userAccessToken);
			if (authorized) {
				document.authorizedViewUrl();
				url = getOfficialUrl(document, storageRestApi);
				document.setDocViewerURL(url);
			}
			else
				result = false;
		}
		else {
			document.authorizedViewUrl();
			url = DocumentNasViewerPdfUrlGen.createOfficialPdfViewerUrlWrapped(document.getLcDocId());
			document.setDocViewerURL(url);
		}
		
		return result;
	}

	
	@Override
	public boolean authorizesDocumentAccess(Document document,
			ContextAccessToken contextAccessToken,
			UserAccessToken userAccessToken) {
		return (!document.isConfidential()) ? true : contextGrantsUser(contextAccessToken, userAccessToken);
	}

	/**
	 * The match is a plain substring test: context "A1,B2" with user token "B2" yields true. A
	 * null context, a null user token or a blank token yields false, because an empty token would
	 * be contained in every context string.
	 */
	private static boolean contextGrantsUser(ContextAccessToken contextAccessToken,
			UserAccessToken userAccessToken) {
		String context = contextAccessToken.getContextAccessToken();
		String userToken = userAccessToken.getUserAccessToken();
		if (context == null || userToken == null || userToken.trim().isEmpty()) {
			return false;
		}
		return context.contains(userToken);
	}

	public CourtViewAccessDelegate getCourtViewAccessDelegate() {
		return courtViewAccessDelegate;
	}

	public void setCourtViewAccessDelegate(
			CourtViewAccessDelegate courtViewAccessDelegate) {
		this.courtViewAccessDelegate = courtViewAccessDelegate;
	}
	
}
