/*
 * Client for a remote court-filing REST service whose one operation sends a whole CourtFiling
 * object as the POST body rather than as query parameters. Requests are signed through an AES
 * cipher built from the secret key and an access-key credential writer. The reply is deserialized
 * as a CourtFiling, or rethrown when it turns out to be a serialized CourtViewEFilingException.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.server.service.CourtViewEFilingException;
import com.dalnolia.gwt.efilingcore.shared.filing.CourtFiling;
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
import com.peldabex.restifycore.SerializationException;
import com.peldabex.restifycore.SerializationReader;
import com.peldabex.restifycore.SerializationWriter;
import com.peldabex.restifycore.credential.Cipher;

public class CourtFilingRestApi {
    private HttpExecute httpExecute = new HttpExecuteImpl();
    private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
    private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
    private SerializationReader serializationReader = new HttpSerializationStreamReader();
    private RestApiLogger loggerRestApi = new RestApiLoggerImpl();

    private String hostUrl;
    private String restApiUrl;

    private Cipher cipher;
    private CredentialWriter credentialWriter;
    private HttpHeaderWriter headerWriter;

    public CourtFilingRestApi(String hostUrl, String accessKey,
                              String secretKey) {
        this.hostUrl = hostUrl;
        restApiUrl = hostUrl + "/_api/courtFiling";
        if (!restApiUrl.endsWith("/")) {
            restApiUrl += "/";
        }
        cipher = new SecretKeyAESCipher(secretKey);
        credentialWriter = new AccessKeyRestCredentialWriter(cipher, accessKey);
        headerWriter = new RestHttpHeaderWriter(credentialWriter);
    }

    protected HttpExecute getHttpExecute() {
        return httpExecute;
    }

    /**
     * Serializes the filing into the writer's body, POSTs it with the writer's query text appended
     * to the URL, and returns the CourtFiling that the server sends back.
     */
    public CourtFiling addToFile(CourtFiling courtfiling)
            throws CourtViewEFilingException {
        final String _url = restApiUrl + "addtofile";
        try {

            serializationWriter.writeObjectAsBodyContent(courtfiling);

        } catch (SerializationException e) {
            throw new RestApiException();
        }

        String _url_ = _url;
        // The URL still gets the writer's query text after '?', while the object itself travels in
        // the body taken from getBody().
        _url_ += "?" + serializationWriter.toString();
        String response_ = getHttpExecute()
                .executePostWithBodyRequest(serializationWriter.getBody(), _url_, headerWriter.toHeaders());
        // Closing comes after the request here, because getBody() must read the body from the
        // still-open writer.
        serializationWriter.close();
        loggerRestApi.info("_url :: " + _url_);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Class<CourtViewEFilingException> throwClass_ = CourtViewEFilingException.class;
            Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.filing.CourtFiling", response_);
            // An error reply deserializes to the exception class, and it is thrown as a checked
            // CourtViewEFilingException instead of being cast to CourtFiling.
            if (throwClass_.isAssignableFrom(obj.getClass())) {
                throw (CourtViewEFilingException) obj;
            }
            return (CourtFiling) obj;
        } catch (SerializationException ex) {
            throw new RestApiException();
        }
    }

}
