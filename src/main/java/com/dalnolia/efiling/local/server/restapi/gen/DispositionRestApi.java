/*
 * Client for the case-disposition endpoints under "/_api/disposition/", authenticated with an
 * access key and a secret key instead of anonymous credentials. One method posts a case id and
 * case number to update a code and returns the server's boolean. The other fetches a
 * DispositionResult for a case id with GET. Both follow the same sequence on the shared writer:
 * write parameters, read its text into the query string, close, send with freshly built headers,
 * log, then deserialize by type name.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.DispositionResult;
import com.peldabex.restify.server.guice.credential.AccessKeyRestCredentialWriter;
import com.peldabex.restify.server.guice.credential.SecretKeyAESCipher;
import com.peldabex.restify.server.http.RestHttpHeaderWriter;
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
import com.peldabex.restifycore.credential.Cipher;

public  class DispositionRestApi {

    private HttpExecute httpExecute;
    private SerializationWriter serializationWriter;
    private SerializationWriter serializationObjWriter;
    private SerializationReader serializationReader;
    private RestApiLogger loggerRestApi;

    private String hostUrl;
    private String restApiUrl;

    /**
     * Built once from the secret key and kept for the client's lifetime; the credential writer
     * holds it alongside the access key.
     */
    private Cipher cipher;
    private CredentialWriter credentialWriter;
    private HttpHeaderWriter headerWriter;

    public DispositionRestApi(String hostUrl , String accessKey , String secretKey ) {
        httpExecute = new HttpExecuteImpl();
        serializationWriter = new HttpRequestSerializationWriter();
        serializationObjWriter = new HttpRequestSerializationWriter();
        serializationReader = new HttpSerializationStreamReader();
        loggerRestApi = new RestApiLoggerImpl();

        this.hostUrl = hostUrl;
        this.restApiUrl = this.hostUrl + "/_api/disposition";
        if ( !this.restApiUrl.endsWith("/") ) {
            this.restApiUrl = this.restApiUrl + "/";
        }
        // The cipher must exist before the credential writer that receives it, and that writer
        // before the header writer, which is why the steps run in this order.
        cipher = new SecretKeyAESCipher(secretKey);

        credentialWriter = new AccessKeyRestCredentialWriter(cipher,accessKey);
        // Each request calls toHeaders() on this writer, so every call carries headers derived
        // from the access key and cipher.
        headerWriter = new RestHttpHeaderWriter(credentialWriter);
    }

    protected HttpExecute getHttpExecute() {
        return httpExecute;
    }

    /**
     * Sends caseId as "int" and caseNumber as java.lang.String, in that order, to
     * "update/scrcolcode" by POST, with both values in the query string.
     */
    public boolean updateDispositionScrColCode(int caseId , String caseNumber)  {

        String _url = restApiUrl + "update/scrcolcode" ;

        try {

            serializationWriter.writeString("caseId=");
            serializationWriter.serialize(caseId,"int");
            serializationWriter.writeString("caseNumber=");
            serializationWriter.serialize(caseNumber,new String().getClass().getName());
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }

        _url = _url + "?" + serializationWriter.toString();

        serializationWriter.close();

        String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());

        loggerRestApi.info("_url :: "+ _url );
        loggerRestApi.info("response_ :: "+ response_ );

        try {
            // The reader is asked for the primitive type name "boolean"; the cast to Boolean is
            // unboxed on return, so a null result would raise NullPointerException.
            Object obj =   serializationReader.deserialize("boolean", response_);
            return (Boolean) obj;
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }
    }

    /**
     * Reads the disposition for one case with a GET to "getdisposition", using the single query
     * parameter caseId.
     */
    public DispositionResult loadDisposition(int caseId)  {

        String _url = restApiUrl + "getdisposition" ;

        try {

            serializationWriter.writeString("caseId=");
            serializationWriter.serialize(caseId,"int");
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }

        _url = _url + "?" + serializationWriter.toString();

        serializationWriter.close();

        String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());

        loggerRestApi.info("_url :: "+ _url );
        loggerRestApi.info("response_ :: "+ response_ );

        try {
            // Fails with RestApiException if the reply cannot be read as a DispositionResult.
            Object obj =   serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.DispositionResult", response_);
            return (DispositionResult) obj;
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }
    }

}
