/*
 * Builds links into a document management web client's integration page from LCPortalConfig
 * settings: the instance host, the web client path and an integration name, which is either the
 * staging or the official one. The search condition is Base64-encoded and then URL-encoded into
 * the q parameter. The condition matches either an LC document id or a docket id with a document
 * name. Every link builder except getCCSViewerURL wraps the finished URL in a
 * javascript:window.open call so it can serve as an href. The static variants let callers build
 * links without an instance.
 */
package com.dalnolia.gwt.efilingcore.server.document;

import com.Ostermiller.util.Base64;
import com.compugov.config.LCPortalConfig;
import com.peldabex.restifycore.HttpRequestSerializationWriter;

public class DocuwareViewerPdfUrlGen extends DocumentViewerUrl {

    private static String urlPrefix = "http://";
    private static String integrationCommand = "integration.aspx?i=";
    private static String integrationParameters = "&p=V&q=";
    private static String separator = "/";

    public DocuwareViewerPdfUrlGen() {

    }

    private String getOfficialRecordViewerURLWrapped(String lcDocId) {
        // Uses the official integration name with an LC-id query, then wraps the result for
        // window.open.
        String url = urlPrefix + LCPortalConfig.instance().getDocuwareInstance() + separator
                + LCPortalConfig.instance().getDocuwareWebClient() + separator + integrationCommand
                + LCPortalConfig.instance().getOfficialIntegration() + integrationParameters
                + getEncodedQuery(getLCDocIDQuery(lcDocId));
        return getJavascriptWrappedLink(url);
    }

    /**
     * Public static form of getStagingViewerURLWrapped that builds the same string without needing
     * an instance.
     */
    public static String createStagingViewerUrlWrapped(String lcDocId) {
        String url = urlPrefix + LCPortalConfig.instance().getDocuwareInstance() + separator
                + LCPortalConfig.instance().getDocuwareWebClient() + separator + integrationCommand
                + LCPortalConfig.instance().getStagingIntegration() + integrationParameters
                + getEncodedQuery(getLCDocIDQuery(lcDocId));
        return getJavascriptWrappedLink(url);
    }

    /**
     * Public static method that builds the same string as getOfficialRecordViewerURLWrapped.
     */
    public static String createOfficialViewerUrlWrappedXX(String lcDocId) {
        String url = urlPrefix + LCPortalConfig.instance().getDocuwareInstance() + separator
                + LCPortalConfig.instance().getDocuwareWebClient() + separator + integrationCommand
                + LCPortalConfig.instance().getOfficialIntegration() + integrationParameters
                + getEncodedQuery(getLCDocIDQuery(lcDocId));
        return getJavascriptWrappedLink(url);
    }

    private static String getJavascriptWrappedLink(String url) {
        // The URL sits inside single quotes and is not escaped, so none of its parts may contain a
        // single quote. The encoded q value cannot contain one, but the config values are inserted
        // as they are.
        return "javascript:window.open('" + url + "')";
    }

    /**
     * Uses the staging integration name with an LC-id query, then wraps the result for
     * window.open.
     */
    private String getStagingViewerURLWrapped(String lcDocId) {
        String url = urlPrefix + LCPortalConfig.instance().getDocuwareInstance() + separator
                + LCPortalConfig.instance().getDocuwareWebClient() + separator + integrationCommand
                + LCPortalConfig.instance().getStagingIntegration() + integrationParameters
                + getEncodedQuery(getLCDocIDQuery(lcDocId));
        return getJavascriptWrappedLink(url);
    }

    private static String getDocIDQuery(int dwDocID) {
        return "[DWDOCID]=\"" + String.valueOf(dwDocID) + "\"";
    }

    /**
     * Example: "69" gives [LC_DOC_ID]="69".
     */
    private static String getLCDocIDQuery(String lcDocId) {
        return "[LC_DOC_ID]=\"" + lcDocId + "\"";
    }


    private String getDocketAndNameQuery(String docketId, String documentName) {
        // Example: docket "79574172" and name "Appearance" give [DOCKET_ID]="79574172" AND
        // [DOCUMENT_NAME]="Appearance".
        return "[DOCKET_ID]=\"" + docketId + "\" AND [DOCUMENT_NAME]=\"" + documentName + "\"";
    }

    /**
     * The query travels Base64-encoded, then URL-encoded, as the value of q.
     */
    public static String getEncodedQuery(String query) {
        // Base64 output can contain +, / and =, and the URL-encoding step escapes them so they
        // survive as a query value.
        return HttpRequestSerializationWriter.encoded(Base64.encode(query));
    }

    /**
     * Prints sample links for manual checking. Like every builder here, it reads its settings
     * through LCPortalConfig.
     */
    public static void main(String[] args) {
        DocuwareViewerPdfUrlGen pojo = new DocuwareViewerPdfUrlGen();
        System.out.println(pojo.getStagingViewerURLWrapped("69"));
        System.out.println(pojo.getOfficialRecordViewerURLWrapped("1"));
        // Unlike the two lines above, this prints a plain URL with no javascript wrapper.
        System.out.println(pojo.getCCSViewerURL("79574172", "Appearance"));
    }

    @Override
    protected String getCCSViewerURL(String docketId, String documentName) {
        // Uses the official integration name with the docket-and-name query and returns the plain
        // URL without wrapping it.
        String url = urlPrefix + LCPortalConfig.instance().getDocuwareInstance() + separator
                + LCPortalConfig.instance().getDocuwareWebClient() + separator + integrationCommand
                + LCPortalConfig.instance().getOfficialIntegration() + integrationParameters
                + getEncodedQuery(getDocketAndNameQuery(docketId, documentName));
        return url;
    }
}
