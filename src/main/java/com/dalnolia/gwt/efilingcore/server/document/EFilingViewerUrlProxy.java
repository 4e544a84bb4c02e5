/*
 * Viewer URL service that grants viewer access to every document of a docket entry regardless of
 * confidentiality, and leaves official-record authorization to the Document itself. The
 * DocumentViewerAccess used for each document is injected through the setter. It must be set
 * before authorizesViewerUrl runs.
 */
package com.dalnolia.gwt.efilingcore.server.document;

import com.dalnolia.efiling.local.server.restapi.gen.StorageRestApi;
import com.dalnolia.gwt.efilingcore.server.document.access.DocumentViewerAccess;
import com.compugov.accesstoken.ContextAccessToken;
import com.compugov.accesstoken.UserAccessToken;
import com.compugov.domain.DocketEntry;
import com.compugov.domain.Document;

public class EFilingViewerUrlProxy implements
        DocumentViewerUrlProxyService {

    /**
     * Null until setDocumentViewerAccess is called. The loop calls it without a check, so an unset
     * field throws a NullPointerException on the first document of a non-empty entry.
     */
    private DocumentViewerAccess documentViewerAccess;

    @Override
    public void authorizesViewerUrl(DocketEntry docketEntry,
                                    ContextAccessToken contextAccessToken,
                                    UserAccessToken userAccessToken,
                                    StorageRestApi storageRestApi) {
        // Differs from DocumentViewerUrl only in skipping the isConfidential test. The same tokens
        // and storage API are passed unchanged for each document.
        for (Document document : docketEntry.getDocuments()) {
            getDocumentViewerAccess().authorizesViewerAccess(document,
                    contextAccessToken, userAccessToken, storageRestApi);
        }
    }

    @Override
    public void authorizesOfficialRecordViewerUrl(Document document,
                                                  ContextAccessToken contextAccessToken,
                                                  UserAccessToken userAccessToken) {

        // Only the document is consulted; the context and user tokens are not forwarded to it.
        document.authorizedViewUrl();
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
    public void setDocumentViewerAccess(
            DocumentViewerAccess documentViewerAccess) {
        this.documentViewerAccess = documentViewerAccess;
    }

}
