/*
 * Client for a remote court REST service covering calendar-name lookup, court lookup by courtroom,
 * a default judge id by office code, and reading and updating a court's quick-form data. Every
 * call builds a query string in the shared writer, copies it into the URL and closes the writer.
 * It then sends an anonymous GET for the four reads or a POST for the update. The raw response is
 * logged and deserialized into the declared return type, and any serialization failure is rethrown
 * as a RestApiException.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.Court;
import com.dalnolia.gwt.efilingcore.shared.CourtQuickFormData;
import com.dalnolia.gwt.efilingcore.shared.CourtStaffList;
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

public class CourtRestApi {
    private HttpExecute httpExecute = new HttpExecuteImpl();
    private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
    private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
    private SerializationReader serializationReader = new HttpSerializationStreamReader();
    private RestApiLogger loggerRestApi = new RestApiLoggerImpl();

    private String hostUrl;
    private String restApiUrl;

    private CredentialWriter credentialWriter;
    private HttpHeaderWriter headerWriter;

    public CourtRestApi(String hostUrl) {
        this.hostUrl = hostUrl;
        restApiUrl = hostUrl + "/_api/court";
        if (!restApiUrl.endsWith("/")) {
            restApiUrl += "/";
        }
        // No keys are taken: the anonymous credential writer and its header writer produce the
        // headers for every request.
        credentialWriter = new AnonymousRestApiCredentialWriter();
        headerWriter = new AnoRestHttpHeaderWriter(credentialWriter);
    }

    /**
     * All five methods call through this getter, so overriding it replaces the transport for the
     * whole client.
     */
    protected HttpExecute getHttpExecute() {
        return httpExecute;
    }

    /**
     * GETs calendar/names?courtId=<serialized id> and returns the reply as a CourtStaffList.
     */
    public CourtStaffList selectCalendarNames(Long courtId) {
        final String _url = restApiUrl + "calendar/names";
        try {

            serializationWriter.writeString("courtId=");
            serializationWriter.serialize(courtId, "java.lang.Long");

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
            Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.CourtStaffList", response_);
            return (CourtStaffList) obj;
        } catch (SerializationException ex) {
            throw new RestApiException();
        }
    }

    /**
     * Looks the court up by a courtroom string sent as the single query parameter and returns the
     * deserialized Court.
     */
    public Court getCourtByCourtRoom(String courtRoom) {
        final String _url = restApiUrl + "get/court/courtroom";
        try {

            serializationWriter.writeString("courtRoom=");
            serializationWriter.serialize(courtRoom, "java.lang.String");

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
            Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.Court", response_);
            return (Court) obj;
        } catch (SerializationException ex) {
            throw new RestApiException();
        }
    }

    /**
     * Returns the judge id as a boxed java.lang.Integer deserialized from the reply to an
     * officeCode query.
     */
    public Integer getDefaultJudgeIdForDR(String officeCode) {
        final String _url = restApiUrl + "get/judgeid/dr";
        try {

            serializationWriter.writeString("officeCode=");
            serializationWriter.serialize(officeCode, "java.lang.String");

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
            Object obj = serializationReader.deserialize("java.lang.Integer", response_);
            return (Integer) obj;
        } catch (SerializationException ex) {
            throw new RestApiException();
        }
    }

    /**
     * Fetches the quick-form data for one court; it pairs with updateCourtQuickFormData, which
     * sends the same type back.
     */
    public CourtQuickFormData populateCourtQuickFormData(Long courtId) {
        final String _url = restApiUrl + "populateCourtQuickFormData";
        try {

            serializationWriter.writeString("courtId=");
            serializationWriter.serialize(courtId, "java.lang.Long");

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
            Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.CourtQuickFormData", response_);
            return (CourtQuickFormData) obj;
        } catch (SerializationException ex) {
            throw new RestApiException();
        }
    }

    /**
     * Unlike the reads, this is a POST, yet the CourtQuickFormData object is serialized into the
     * query string after courtId rather than into a request body.
     */
    public Boolean updateCourtQuickFormData(Long courtId, CourtQuickFormData courtQuickFormData) {
        final String _url = restApiUrl + "updateCourtQuickFormData";
        try {

            serializationWriter.writeString("courtId=");
            serializationWriter.serialize(courtId, "java.lang.Long");

            serializationWriter.writeString("courtQuickFormData=");
            // The whole object is encoded as a query parameter under its fully qualified type
            // name, so its serialized form ends up in the URL text that is also logged.
            serializationWriter.serialize(courtQuickFormData, "com.dalnolia.gwt.efilingcore.shared.CourtQuickFormData");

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
            // The reply is read as java.lang.Boolean, so the boxed value is returned as it is.
            Object obj = serializationReader.deserialize("java.lang.Boolean", response_);
            return (Boolean) obj;
        } catch (SerializationException ex) {
            throw new RestApiException();
        }
    }

}
