/*
 * Contract for viewer URL authorization with three parts. One call covers the documents of a
 * docket entry using context and user access tokens plus a storage API. Another covers a single
 * official-record document. A get/set pair carries the DocumentViewerAccess that the shown
 * implementations call for each document.
 */
package com.dalnolia.gwt.efilingcore.server.document;

import com.dalnolia.efiling.local.server.restapi.gen.StorageRestApi;
import com.dalnolia.gwt.efilingcore.server.document.access.DocumentViewerAccess;
import com.compugov.accesstoken.ContextAccessToken;
import com.compugov.accesstoken.UserAccessToken;
import com.compugov.domain.DocketEntry;
import com.compugov.domain.Document;

public interface DocumentViewerUrlProxyService {

    /**
     * Implementations choose which documents of the entry to authorize. One implementation here
     * covers all of them, another only confidential ones.
     */
    public void authorizesViewerUrl(DocketEntry docketEntry,
                                    ContextAccessToken contextAccessToken,
                                    UserAccessToken userAccessToken,
                                    StorageRestApi storageRestApi);


    /**
     * No storage API is passed for official records, so implementations must work from the
     * document and tokens alone.
     */
    public void authorizesOfficialRecordViewerUrl(Document document,
                                                  ContextAccessToken contextAccessToken,
                                                  UserAccessToken userAccessToken);

    /**
     * @return the documentViewerAccess
     */
    public DocumentViewerAccess getDocumentViewerAccess();

    /**
     * @param documentViewerAccess the documentViewerAccess to set
     */
    public void setDocumentViewerAccess(
            DocumentViewerAccess documentViewerAccess);

}
