/*
 * Client for the court-staff REST endpoints under "/_api/courtStaff/" on a given host. Each public
 * method turns one string argument into a query parameter, sends a GET request with
 * anonymous-credential headers, and turns the text reply back into a CourtStaff or CourtStaffList.
 * All methods share one serialization writer: each call writes its parameter, reads the writer's
 * text into the URL, then closes it before the request goes out. The URL and response are logged,
 * and the response is deserialized by fully qualified class name; a serialization failure on
 * either side surfaces as a RestApiException.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.CourtStaff;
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
import com.peldabex.restifycore.SerializationReader;
import com.peldabex.restifycore.SerializationWriter;

public  class CourtStaffRestApi {

    private HttpExecute httpExecute;
    /**
     * Shared by every request method, each of which writes its parameter, reads the text out with
     * toString() and then calls close() before sending.
     */
    private SerializationWriter serializationWriter;
    private SerializationWriter serializationObjWriter;
    private SerializationReader serializationReader;
    private RestApiLogger loggerRestApi;

    private String hostUrl;
    private String restApiUrl;

    private CredentialWriter credentialWriter;
    private HttpHeaderWriter headerWriter;

    public CourtStaffRestApi(String hostUrl ) {
        httpExecute = new HttpExecuteImpl();
        serializationWriter = new HttpRequestSerializationWriter();
        serializationObjWriter = new HttpRequestSerializationWriter();
        serializationReader = new HttpSerializationStreamReader();
        loggerRestApi = new RestApiLoggerImpl();

        this.hostUrl = hostUrl;
        this.restApiUrl = this.hostUrl + "/_api/courtStaff";
        // The string here always ends in "courtStaff", so this branch always adds the slash that
        // separates the base from the method paths.
        if ( !this.restApiUrl.endsWith("/") ) {
            this.restApiUrl = this.restApiUrl + "/";
        }

        // Requests carry no user credentials; each method asks the header writer for headers built
        // from this anonymous credential writer through toHeaders().
        credentialWriter = new AnonymousRestApiCredentialWriter();
        headerWriter = new AnoRestHttpHeaderWriter(credentialWriter);
    }

    /**
     * Every request goes through this accessor rather than the field, so a subclass can override
     * it to supply a different executor.
     */
    protected HttpExecute getHttpExecute() {
        return httpExecute;
    }

    /**
     * Lists the staff for a court room: the room is sent as the single query parameter courtRoom,
     * and the reply is read as a CourtStaffList.
     */
    public CourtStaffList populateAllCourtStaffsByCourtRoom(String courtRoom)  {

        String _url = restApiUrl + "get/courtstaffs/bycourtroom" ;

        try {

            // The literal parameter name is written first, then the value is serialized under the
            // type name "java.lang.String", which new String().getClass().getName() yields.
            serializationWriter.writeString("courtRoom=");
            serializationWriter.serialize(courtRoom,new String().getClass().getName());
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }

        // The writer's text becomes the query string, giving restApiUrl +
        // "get/courtstaffs/bycourtroom?" followed by the encoded parameter.
        _url = _url + "?" + serializationWriter.toString();

        // Closed only after toString() has been read, since the URL above is built from its
        // contents.
        serializationWriter.close();

        // The URL and freshly produced headers go to the executor, which returns the reply as a
        // string.
        String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());

        // Logging follows the request, so both lines appear only when the executor returned
        // normally.
        loggerRestApi.info("_url :: "+ _url );
        loggerRestApi.info("response_ :: "+ response_ );

        try {
            // The reader picks the target type from this class-name string, so the name must match
            // the cast on the next line or a ClassCastException follows.
            Object obj =   serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.CourtStaffList", response_);
            return (CourtStaffList) obj;
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }
    }

    /**
     * Same request flow as the court-room staff lookup, sent to "get/reminderemails/bycourtroom"
     * and also read back as a CourtStaffList.
     */
    public CourtStaffList populateReminderEmailsByCourtRoom(String courtRoom)  {

        String _url = restApiUrl + "get/reminderemails/bycourtroom" ;

        try {

            serializationWriter.writeString("courtRoom=");
            serializationWriter.serialize(courtRoom,new String().getClass().getName());
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }

        _url = _url + "?" + serializationWriter.toString();

        serializationWriter.close();

        String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());

        loggerRestApi.info("_url :: "+ _url );
        loggerRestApi.info("response_ :: "+ response_ );

        try {
            Object obj =   serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.CourtStaffList", response_);
            return (CourtStaffList) obj;
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }
    }

    /**
     * Returns a single CourtStaff rather than a list for the court room, from
     * "get/defaultjudgeid/bycourtroom"; the reply is deserialized as CourtStaff.
     */
    public CourtStaff populateDefaultJudgeId(String courtRoom)  {

        String _url = restApiUrl + "get/defaultjudgeid/bycourtroom" ;

        try {

            serializationWriter.writeString("courtRoom=");
            serializationWriter.serialize(courtRoom,new String().getClass().getName());
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }

        _url = _url + "?" + serializationWriter.toString();

        serializationWriter.close();

        String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());

        loggerRestApi.info("_url :: "+ _url );
        loggerRestApi.info("response_ :: "+ response_ );

        try {
            Object obj =   serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.CourtStaff", response_);
            return (CourtStaff) obj;
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }
    }

    /**
     * Same flow as the court-room staff lookup, sent to "get/facilitator/bycourtroom" and
     * returning a CourtStaffList.
     */
    public CourtStaffList populateFacilitator(String courtRoom)  {

        String _url = restApiUrl + "get/facilitator/bycourtroom" ;

        try {

            serializationWriter.writeString("courtRoom=");
            serializationWriter.serialize(courtRoom,new String().getClass().getName());
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }

        _url = _url + "?" + serializationWriter.toString();

        serializationWriter.close();

        String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());

        loggerRestApi.info("_url :: "+ _url );
        loggerRestApi.info("response_ :: "+ response_ );

        try {
            Object obj =   serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.CourtStaffList", response_);
            return (CourtStaffList) obj;
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }
    }

    /**
     * Looks up a staff member by login. The parameter name here is loginName rather than
     * courtRoom, the request goes to "get/bylogin", and the reply is read as one CourtStaff.
     */
    public CourtStaff getCourtStaffByLogin(String loginName)  {

        String _url = restApiUrl + "get/bylogin" ;

        try {

            serializationWriter.writeString("loginName=");
            serializationWriter.serialize(loginName,new String().getClass().getName());
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }

        _url = _url + "?" + serializationWriter.toString();

        serializationWriter.close();

        String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());

        loggerRestApi.info("_url :: "+ _url );
        loggerRestApi.info("response_ :: "+ response_ );

        try {
            Object obj =   serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.CourtStaff", response_);
            return (CourtStaff) obj;
        } catch ( com.peldabex.restifycore.SerializationException e) {
            throw new RestApiException();
        }
    }

}
