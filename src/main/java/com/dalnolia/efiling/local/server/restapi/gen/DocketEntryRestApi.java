/*
 * Client for inserting a docket entry for a case through "/_api/docketEntry/insert", using
 * anonymous-credential headers. The single method serializes the entry and the case id into the
 * query string with the shared writer, closes the writer, and posts the URL. It then logs the URL
 * with the reply and reads the reply as an Integer. Serialization problems on either side are
 * reported as RestApiException without the underlying cause.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.DocketEntry;
import com.peldabex.restify.server.http.AnoRestHttpHeaderWriter;
import com.peldabex.restifycore.AnonymousRestApiCredentialWriter;
import com.peldabex.restifycore.CredentialWriter;
import com.peldabex.restifycore.HttpExecute;
import com.peldabex.restifycore.HttpExecuteImpl;
import com.peldabex.restifycore.HttpHeaderWriter;
import com.peldabex.restifycore.HttpRequestSerializationWriter;
import com.peldabex.restifycore.HttpSerializationStreamReader;
import com.peldabex.restifycore.RestApiException;
import com.peldabex.restifycore.RestApiLogger;
import com.peldabex.restifycore.RestApiLoggerImpl;
import com.peldabex.restifycore.SerializationReader;
import com.peldabex.restifycore.SerializationWriter;

public  class DocketEntryRestApi {

    private HttpExecute httpExecute;
    private SerializationWriter serializationWriter;
    private SerializationWriter serializationObjWriter;
    private SerializationReader serializationReader;
    private RestApiLogger loggerRestApi;

    private String hostUrl;
    private String restApiUrl;

    private CredentialWriter credentialWriter;
    private HttpHeaderWriter headerWriter;

    public DocketEntryRestApi(String hostUrl ) {
        httpExecute = new HttpExecuteImpl();
        serializationWriter = new HttpRequestSerializationWriter();
        serializationObjWriter = new HttpRequestSerializationWriter();
        serializationReader = new HttpSerializationStreamReader();
        loggerRestApi = new RestApiLoggerImpl();

        this.hostUrl = hostUrl;
        this.restApiUrl = this.hostUrl + "/_api/docketEntry";
        if ( !this.restApiUrl.endsWith("/") ) {
            this.restApiUrl = this.restApiUrl + "/";
        }

        credentialWriter = new AnonymousRestApiCredentialWriter();
        headerWriter = new AnoRestHttpHeaderWriter(credentialWriter);
    }

    protected HttpExecute getHttpExecute() {
        return httpExecute;
    }

    /**
     * Parameters go in the order docketEntry then caseId, with the id serialized under the
     * primitive type name "int"; the request is a POST whose data all sits in the URL.
     */
    public Integer insertDocketEntry(DocketEntry docketEntry, int caseId)  {

        String _url = restApiUrl + "insert" ;

        try {

            serializationWriter.writeString("docketEntry=");
            serializationWriter.serialize(docketEntry,"com.dalnolia.gwt.efilingcore.shared.DocketEntry");
            serializationWriter.writeString("caseId=");
            serializationWriter.serialize(caseId,"int");
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }

        _url = _url + "?" + serializationWriter.toString();

        // Closed after its text has been copied into the URL and before the request is sent,
        // matching the order every method here follows.
        serializationWriter.close();

        String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());

        loggerRestApi.info("_url :: "+ _url );
        loggerRestApi.info("response_ :: "+ response_ );

        try {
            // Returned as a boxed Integer, so a null result from the reader reaches the caller as
            // null instead of failing here.
            Object obj =   serializationReader.deserialize("java.lang.Integer", response_);
            return (Integer) obj;
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }
    }

}
