/*
 * Base class for viewer URL generators. It fixes the docket-entry authorization step, so
 * subclasses only supply how a viewer URL is built from a docket id and document name.
 * Per-document access checks go to an injected DocumentViewerAccess, which must be set before
 * authorizesViewerUrl runs. Official-record authorization is left to the Document itself.
 */
package com.dalnolia.gwt.efilingcore.server.document;

import com.dalnolia.efiling.local.server.restapi.gen.StorageRestApi;
import com.dalnolia.gwt.efilingcore.server.document.access.DocumentViewerAccess;
import com.compugov.accesstoken.ContextAccessToken;
import com.compugov.accesstoken.UserAccessToken;
import com.compugov.domain.DocketEntry;
import com.compugov.domain.Document;

public abstract class DocumentViewerUrl implements DocumentViewerUrlProxyService {

    /**
     * Set through the setter and null until then. It is dereferenced only when a docket entry
     * holds a confidential document.
     */
    private DocumentViewerAccess documentViewerAccess;

    /*
     * Only confidential documents get viewer access applied.
     */
    @Override
    public final void authorizesViewerUrl(DocketEntry docketEntry,
                                          ContextAccessToken contextAccessToken,
                                          UserAccessToken userAccessToken,
                                          StorageRestApi storageRestApi) {
        // Because the method is final, subclasses cannot change the confidentiality filter. An
        // entry whose documents are all non-confidential makes no access calls at all.
        for (Document document : docketEntry.getDocuments()) {
            if (document.isConfidential()) {
                getDocumentViewerAccess().authorizesViewerAccess(document,
                        contextAccessToken, userAccessToken, storageRestApi);
            }
        }
    }

    /**
     * Subclasses turn a docket id and document name into a viewer URL. The code in this base class
     * never calls it.
     */
    protected abstract String getCCSViewerURL(String docketId,
                                              String documentName);

    @Override
    public void authorizesOfficialRecordViewerUrl(Document document,
                                                  ContextAccessToken contextAccessToken,
                                                  UserAccessToken userAccessToken) {
        // The tokens are not forwarded; only the document's own authorizedViewUrl is invoked, so
        // any checks for official records rest with Document.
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
