/*
 * Client-side proxy for a remote change-event and document-state REST service. Each public method
 * encodes its arguments as query parameters and sends an authenticated GET or POST to a path under
 * the base URL built in the constructor. It then logs the URL and raw response and deserializes
 * the reply into the declared return type. All methods share one serialization writer, so a call
 * must write its parameters, copy the writer's text into the URL and close it before the next call
 * starts. Serialization failures on either side surface as an unchecked RestApiException, and the
 * two document-changing methods also rethrow a ChangeEventDocStateException when the server's
 * reply deserializes to one.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.client.shared.exception.ChangeEventDocStateException;
import com.dalnolia.gwt.efilingcore.shared.ChangeDocStateInfo;
import com.dalnolia.gwt.efilingcore.shared.Document;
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

import java.util.Date;

public class ChangeeventdocstateRestApi {
    /**
     * All requests go through this executor, reached via getHttpExecute() so that a subclass can
     * substitute its own.
     */
    private HttpExecute httpExecute = new HttpExecuteImpl();
    /**
     * Shared query-string builder: every method appends name=value pairs here, reads them back
     * with toString() and then closes it.
     */
    private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
    private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
    /**
     * Turns a response string into an object, given the fully qualified type name the method
     * expects.
     */
    private SerializationReader serializationReader = new HttpSerializationStreamReader();
    /**
     * Records each request URL and raw response at info level, only after the request has
     * returned.
     */
    private RestApiLogger loggerRestApi = new RestApiLoggerImpl();

    private String hostUrl;
    private String restApiUrl;

    private Cipher cipher;
    private CredentialWriter credentialWriter;
    private HttpHeaderWriter headerWriter;

    public ChangeeventdocstateRestApi(String hostUrl, String accessKey,
                                      String secretKey) {
        this.hostUrl = hostUrl;
        restApiUrl = hostUrl + "/_api/changeeventdocstate";
        if (!restApiUrl.endsWith("/")) {
            restApiUrl += "/";
        }
        // The secret key feeds an AES cipher, which together with the access key backs the
        // credential writer whose headers are attached to every request.
        cipher = new SecretKeyAESCipher(secretKey);
        credentialWriter = new AccessKeyRestCredentialWriter(cipher, accessKey);
        headerWriter = new RestHttpHeaderWriter(credentialWriter);
    }

    /**
     * Every method fetches the executor through here rather than through the field, so overriding
     * this method redirects all HTTP traffic of the client.
     */
    protected HttpExecute getHttpExecute() {
        return httpExecute;
    }

    /**
     * GETs populate/changedocstateinfo/byeventid?eventId=<serialized id> and returns the reply
     * deserialized as a ChangeDocStateInfo.
     */
    public ChangeDocStateInfo populateChangeDocStateInfoByEventId(Long eventId) {
        final String _url = restApiUrl + "populate/changedocstateinfo/byeventid";
        try {

            serializationWriter.writeString("eventId=");
            serializationWriter.serialize(eventId, "java.lang.Long");

        } catch (SerializationException e) {
            serializationWriter.close();
            throw new RestApiException();
        }

        String _url_ = _url;
        // The query text must be read before close() is called; the URL is complete once the '?'
        // and the encoded parameters are appended.
        _url_ += "?" + serializationWriter.toString();
        serializationWriter.close();
        String response_ = getHttpExecute().executeGetRequest(_url_, headerWriter.toHeaders());
        // Logging follows the request, so if executeGetRequest throws, nothing is logged for this
        // URL.
        loggerRestApi.info("_url :: " + _url_);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.ChangeDocStateInfo", response_);
            return (ChangeDocStateInfo) obj;
        } catch (SerializationException ex) {
            throw new RestApiException();
        }
    }

    /**
     * Same GET pattern with two parameters, docketId as a primitive int and filingDate as a
     * java.util.Date, written in that order.
     */
    public ChangeDocStateInfo populateChangeDocStateInfo(int docketId, Date filingDate) {
        final String _url = restApiUrl + "populatechangedocstateinfo";
        try {

            serializationWriter.writeString("docketId=");
            serializationWriter.serialize(docketId, "int");

            serializationWriter.writeString("filingDate=");
            serializationWriter.serialize(filingDate, "java.util.Date");

        } catch (SerializationException e) {
            throw new RestApiException();
        }

        String _url_ = _url;
        _url_ += "?" + serializationWriter.toString();
        serializationWriter.close();
        String response_ = getHttpExecute().executeGetRequest(_url_, headerWriter.toHeaders());
        loggerRestApi.info("_url :: " + _url_);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.ChangeDocStateInfo", response_);
            return (ChangeDocStateInfo) obj;
        } catch (SerializationException ex) {
            throw new RestApiException();
        }
    }

    /**
     * Sends the five values as query parameters of a POST with no body; the reply is deserialized
     * as a Document, but if the server returned a serialized ChangeEventDocStateException it is
     * rethrown to the caller as a checked exception.
     */
    public Document markAsDefective(Long eventId, Long documentId, String defectiveReason, String changeReason,
                                    String caseNumber)
            throws ChangeEventDocStateException {
        final String _url = restApiUrl + "markasdefective";
        try {

            serializationWriter.writeString("eventId=");
            serializationWriter.serialize(eventId, "java.lang.Long");

            serializationWriter.writeString("documentId=");
            serializationWriter.serialize(documentId, "java.lang.Long");

            serializationWriter.writeString("defectiveReason=");
            serializationWriter.serialize(defectiveReason, "java.lang.String");

            serializationWriter.writeString("changeReason=");
            serializationWriter.serialize(changeReason, "java.lang.String");

            serializationWriter.writeString("caseNumber=");
            serializationWriter.serialize(caseNumber, "java.lang.String");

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
            // The requested type is Document, yet the reader may yield the exception class, so the
            // runtime class is checked first to keep the cast to Document from running on an error
            // reply.
            Class<ChangeEventDocStateException> throwClass_ = ChangeEventDocStateException.class;
            Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.Document", response_);
            if (throwClass_.isAssignableFrom(obj.getClass())) {
                throw (ChangeEventDocStateException) obj;
            }
            return (Document) obj;
        } catch (SerializationException ex) {
            throw new RestApiException();
        }
    }

    /**
     * POSTs the event id and reads the reply as a primitive boolean; the boxed result is unboxed
     * on return.
     */
    public boolean markEventAsProcessed(Long eventId) {
        final String _url = restApiUrl + "markevent/asprocessed";
        try {

            serializationWriter.writeString("eventId=");
            serializationWriter.serialize(eventId, "java.lang.Long");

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

    /**
     * Same POST-and-rethrow scheme as markAsDefective, with only the document id, change reason
     * and case number as parameters.
     */
    public Document markDocumentAsProcessed(Long documentId, String changeReason, String caseNumber)
            throws ChangeEventDocStateException {
        final String _url = restApiUrl + "markdocument/asprocessed";
        try {

            serializationWriter.writeString("documentId=");
            serializationWriter.serialize(documentId, "java.lang.Long");

            serializationWriter.writeString("changeReason=");
            serializationWriter.serialize(changeReason, "java.lang.String");

            serializationWriter.writeString("caseNumber=");
            serializationWriter.serialize(caseNumber, "java.lang.String");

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
            Class<ChangeEventDocStateException> throwClass_ = ChangeEventDocStateException.class;
            Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.Document", response_);
            if (throwClass_.isAssignableFrom(obj.getClass())) {
                throw (ChangeEventDocStateException) obj;
            }
            return (Document) obj;
        } catch (SerializationException ex) {
            throw new RestApiException();
        }
    }

}
