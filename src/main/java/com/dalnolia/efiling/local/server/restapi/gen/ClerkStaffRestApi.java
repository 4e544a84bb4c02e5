/*
 * Client for a remote clerk-staff REST service with a single operation, which POSTs a staff id and
 * a member type as query parameters and reads back a boolean. Requests carry anonymous credential
 * headers instead of signed ones, so the constructor needs only the host URL. The shared writer is
 * filled, copied into the URL and closed within each call, and serialization errors on either side
 * become a RestApiException.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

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
import com.peldabex.restifycore.SerializationException;
import com.peldabex.restifycore.SerializationReader;
import com.peldabex.restifycore.SerializationWriter;

public class ClerkStaffRestApi {
    private HttpExecute httpExecute = new HttpExecuteImpl();
    private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
    private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
    private SerializationReader serializationReader = new HttpSerializationStreamReader();
    private RestApiLogger loggerRestApi = new RestApiLoggerImpl();

    private String hostUrl;
    private String restApiUrl;

    private CredentialWriter credentialWriter;
    private HttpHeaderWriter headerWriter;

    public ClerkStaffRestApi(String hostUrl) {
        this.hostUrl = hostUrl;
        restApiUrl = hostUrl + "/_api/clerkStaff";
        if (!restApiUrl.endsWith("/")) {
            restApiUrl += "/";
        }
        // The anonymous writer and its header writer supply the headers sent with every request,
        // and no key material is involved.
        credentialWriter = new AnonymousRestApiCredentialWriter();
        headerWriter = new AnoRestHttpHeaderWriter(credentialWriter);
    }

    protected HttpExecute getHttpExecute() {
        return httpExecute;
    }

    /**
     * Writes clerkStaffId (int), then memberType (String), POSTs with no body and deserializes the
     * reply as a primitive boolean; a SerializationException on either side is replaced by a
     * RestApiException.
     */
    public boolean updateClerkStaffMemberType(int clerkStaffId, String memberType) {
        final String _url = restApiUrl + "update/membertype";
        try {

            serializationWriter.writeString("clerkStaffId=");
            serializationWriter.serialize(clerkStaffId, "int");

            serializationWriter.writeString("memberType=");
            serializationWriter.serialize(memberType, "java.lang.String");

        } catch (SerializationException e) {
            throw new RestApiException();
        }

        String _url_ = _url;
        _url_ += "?" + serializationWriter.toString();
        serializationWriter.close();
        String response_ = getHttpExecute().executePostRequest(_url_, headerWriter.toHeaders());
        loggerRestApi.info("_url :: " + _url_);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Object obj = serializationReader.deserialize("boolean", response_);
            return (Boolean) obj;
        } catch (SerializationException ex) {
            throw new RestApiException();
        }
    }

}
