/*
 * Builds document viewer URLs by asking a docket delegate for a document by LC document id and
 * appending the returned file path to the configured viewer URL as a filename parameter. Two
 * setter-injected delegates serve different lookups: staging uses downloadDocument and official
 * uses processDocument. Each delegate must be set before its URL method is called. Viewer access
 * authorization is inherited from DocumentViewerUrl.
 */
package com.dalnolia.gwt.efilingcore.server.document;

import com.compugov.config.ServerConfig;
import com.compugov.delegate.docket.DocketDelegate;
import com.compugov.domain.CaseNumber;
import com.compugov.domain.Document;

public class DocumentViewerPdfUrlGen extends DocumentViewerUrl {

    private DocketDelegate official;
    private DocketDelegate staging;

    @Override
    protected String getCCSViewerURL(String docketID, String documentName) {
        return null;
    }

    public String getStagingViewerURL(String lcDocId) {
        // A new Document carrying only the LC id serves as the lookup key handed to the delegate.
        Document docToDownload = new Document();
        docToDownload.setLcDocId(lcDocId);
        // The case number is fixed in the code and is not taken from the caller.
        Document result = getStaging().downloadDocument(docToDownload, new CaseNumber("45D02-0911-MF-00464"));
        // Example: with viewer URL V and file path P the result is V?filename=P. The path is
        // appended as-is, without URL encoding.
        String url = ServerConfig.instance().getDocViewerUrl() + "?filename=" + result.getFilePath();
        return url;
    }

    public String getOfficialRecordViewerURL(String lcDocId) {
        Document docToDownload = new Document();
        docToDownload.setLcDocId(lcDocId);
        // Official lookups go through processDocument and take no case number, unlike the staging
        // path.
        Document result = getOfficial().processDocument(docToDownload);
        String url = ServerConfig.instance().getDocViewerUrl() + "?filename=" + result.getFilePath();
        return url;
    }


    /**
     * @return the staging
     */
    public DocketDelegate getStaging() {
        return staging;
    }


    /**
     * @param staging the staging to set
     */
    public void setStaging(DocketDelegate staging) {
        this.staging = staging;
    }


    /**
     * @return the official
     */
    public DocketDelegate getOfficial() {
        return official;
    }


    /**
     * @param official the official to set
     */
    public void setOfficial(DocketDelegate official) {
        this.official = official;
    }


}
