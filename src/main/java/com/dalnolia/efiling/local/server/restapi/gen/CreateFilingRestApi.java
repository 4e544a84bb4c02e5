/*
 * Client for the single filing-creation endpoint under "/_api/createFiling/", sending a new case
 * together with its docket entry and receiving the resulting NewCase. The one method serializes
 * both objects into the query string with the shared writer and closes it. It then issues a POST
 * with anonymous-credential headers, logs the URL and reply, and deserializes the reply.
 * Serialization failures become RestApiException.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.DocketEntry;
import com.dalnolia.gwt.efilingcore.shared.NewCase;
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

public  class CreateFilingRestApi {

    private HttpExecute httpExecute;
    private SerializationWriter serializationWriter;
    private SerializationWriter serializationObjWriter;
    private SerializationReader serializationReader;
    private RestApiLogger loggerRestApi;

    private String hostUrl;
    private String restApiUrl;

    private CredentialWriter credentialWriter;
    private HttpHeaderWriter headerWriter;

    public CreateFilingRestApi(String hostUrl ) {
        httpExecute = new HttpExecuteImpl();
        serializationWriter = new HttpRequestSerializationWriter();
        serializationObjWriter = new HttpRequestSerializationWriter();
        serializationReader = new HttpSerializationStreamReader();
        loggerRestApi = new RestApiLoggerImpl();

        this.hostUrl = hostUrl;
        this.restApiUrl = this.hostUrl + "/_api/createFiling";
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
     * Both arguments travel in the URL: the POST is issued with only the URL and headers, so no
     * request body carries them.
     */
    public NewCase createNewCase(NewCase newCase, DocketEntry docketEntry)  {

        String _url = restApiUrl + "newcase" ;

        try {

            // Parameters are written in a fixed order, newCase then docketEntry, each as a literal
            // name followed by the object serialized under its fully qualified class name.
            serializationWriter.writeString("newCase=");
            serializationWriter.serialize(newCase,"com.dalnolia.gwt.efilingcore.shared.NewCase");
            serializationWriter.writeString("docketEntry=");
            serializationWriter.serialize(docketEntry,"com.dalnolia.gwt.efilingcore.shared.DocketEntry");
        } catch ( com.peldabex.restifycore.SerializationException e) {
            // This closes the writer before throwing, just as the success path closes it after
            // reading, so a failed write still ends with close() called.
            serializationWriter.close();
            throw new RestApiException();
        }

        // The query string holds both serialized objects, so its length grows with the size of the
        // case and docket entry.
        _url = _url + "?" + serializationWriter.toString();

        serializationWriter.close();

        String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());

        loggerRestApi.info("_url :: "+ _url );
        loggerRestApi.info("response_ :: "+ response_ );

        try {
            // The reply is read back as a NewCase, the same type that was sent, and is returned as
            // the server's version of the case.
            Object obj =   serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.NewCase", response_);
            return (NewCase) obj;
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }
    }

}
