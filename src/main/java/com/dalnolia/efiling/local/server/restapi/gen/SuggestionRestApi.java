/*
 * Calls the remote suggestion endpoints under "/_api/suggestion/" on the host given at
 * construction and turns each text response into a typed suggestion list or a boolean. Each public
 * method appends its own path and writes any arguments as a "name=" label plus serialized value
 * into the shared serializationWriter. It then takes the writer's text as the query string and
 * closes the writer. The request goes through getHttpExecute with headers from the anonymous
 * header writer, the URL and response are logged, and the response is deserialized by fully
 * qualified type name. A SerializationException while writing arguments or reading the reply is
 * rethrown as a RestApiException.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.CalendarEventCodeDescSuggestionList;
import com.dalnolia.gwt.efilingcore.shared.CalendarResultCodeSuggestionList;
import com.dalnolia.gwt.efilingcore.shared.DocumentNameSuggestionList;
import com.dalnolia.gwt.efilingcore.shared.ZipCodeSuggestionList;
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

public class SuggestionRestApi {

	/**
	 * Transport for every request; the methods reach it only through getHttpExecute, so a subclass
	 * can swap it.
	 */
	private HttpExecute httpExecute;
	/**
	 * Query-string builder shared by every method that has arguments; each such method fills it,
	 * reads it with toString and then closes it, so one call's text is built in the same object
	 * the next call uses.
	 */
	private SerializationWriter serializationWriter;
	private SerializationWriter serializationObjWriter;
	/**
	 * Turns a response string back into an object of the type whose fully qualified name is passed
	 * in.
	 */
	private SerializationReader serializationReader;
	private RestApiLogger loggerRestApi;
	private String hostUrl;
	/**
	 * Base URL that every method path is appended to; after construction it ends in "/".
	 */
	private String restApiUrl;

	/**
	 * Built once around the anonymous credential writer; toHeaders is called again for every
	 * request.
	 */
	private HttpHeaderWriter headerWriter;
	private CredentialWriter credentialWriter;

	/**
	 * Creates all collaborators itself, so overriding getHttpExecute is the only way to use
	 * another transport.
	 */
	public SuggestionRestApi(String hostUrl) {
		this.httpExecute = new HttpExecuteImpl();
		this.serializationWriter = new HttpRequestSerializationWriter();
		this.serializationObjWriter = new HttpRequestSerializationWriter();
		this.serializationReader = new HttpSerializationStreamReader();
		this.loggerRestApi = new RestApiLoggerImpl();
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl + "/_api/suggestion";
		if (!restApiUrl.endsWith("/")) {
			this.restApiUrl += "/";
		}
		this.credentialWriter = new AnonymousRestApiCredentialWriter();
		this.headerWriter = new AnoRestHttpHeaderWriter(credentialWriter);

	}

	protected HttpExecute getHttpExecute() {
		return this.httpExecute;
	}

	/**
	 * Fetches event code/description suggestions with a GET that carries no query string, then
	 * casts the deserialized result.
	 */
	public CalendarEventCodeDescSuggestionList populateEventCodeDescSuggestions() {
		StringBuilder url = new StringBuilder();
		url.append(restApiUrl);
		url.append("eventcodedescsuggestions");
		String _url = url.toString();

		// The request runs before anything is logged, so a call whose transport throws leaves no
		// URL or response in the log.
		String response_ = this.getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			// The type name string must name the same class as the cast below, or the cast throws
			// ClassCastException.
			Object obj = this.serializationReader.deserialize(
					"com.dalnolia.gwt.efilingcore.shared.CalendarEventCodeDescSuggestionList", response_);
			return (CalendarEventCodeDescSuggestionList) obj;
		} catch (SerializationException ex) {
			throw new RestApiException();
		}
	}

	/**
	 * Same no-argument GET pattern as the event code lookup, against
	 * "calendarresultcodesuggestions".
	 */
	public CalendarResultCodeSuggestionList populateCalendarResultCodeSuggestions() {
		StringBuilder url = new StringBuilder();
		url.append(restApiUrl);
		url.append("calendarresultcodesuggestions");
		String _url = url.toString();

		String response_ = this.getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = this.serializationReader.deserialize(
					"com.dalnolia.gwt.efilingcore.shared.CalendarResultCodeSuggestionList",response_);
			return (CalendarResultCodeSuggestionList) obj;
		} catch ( SerializationException ex) {
			throw new RestApiException();
		}
	}

	/**
	 * No-argument GET against "zipcodesuggestion", deserialized as a ZipCodeSuggestionList.
	 */
	public ZipCodeSuggestionList populateZipCodeSuggestions() {
		StringBuilder url = new StringBuilder();
		url.append(restApiUrl);
		url.append("zipcodesuggestion");
		String _url = url.toString();

		String response_ = this.getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = this.serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.ZipCodeSuggestionList", response_);
			return (ZipCodeSuggestionList) obj;
		} catch ( SerializationException ex) {
			throw new RestApiException();
		}
	}

	/**
	 * Adds a document name suggestion for a court by POST; both arguments travel in the query
	 * string, and the server's boolean answer is returned.
	 */
	public boolean addDocumentNameSuggestionForCourt(String documentName,Long courtId) {
		StringBuilder url = new StringBuilder();
		url.append(restApiUrl);
		url.append("add/docname/court");
		String _url = url.toString();
		// Serialization of Method Arguments
		try {
			// Each argument is written as its "name=" label followed by the serialized value, in
			// the order documentName then courtId.
			this.serializationWriter.writeString("documentName=");
			this.serializationWriter.serialize(documentName, "java.lang.String");
			this.serializationWriter.writeString("courtId=");
			this.serializationWriter.serialize(courtId, "java.lang.Long");
		} catch (SerializationException se) {
			throw new RestApiException();
		}
		// The query text is read before close; reversing these two steps would read the writer
		// after it is closed.
		_url += "?" + this.serializationWriter.toString();
		this.serializationWriter.close();

		// No body argument is passed to the POST, so the server gets the arguments only through
		// the URL.
		String response_ = this.getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			// Deserialized under the name "boolean" and cast to Boolean; the primitive return type
			// unboxes it, so a null result would throw NullPointerException here.
			Object obj = this.serializationReader.deserialize("boolean",response_);
			return (Boolean) obj;
		} catch ( SerializationException ex) {
			throw new RestApiException();
		}
	}

	/**
	 * Looks up document name suggestions for one law firm with a GET; the id goes in the query
	 * string under "lawFirmId".
	 */
	public DocumentNameSuggestionList populateDocumentNameSuggestionsForLawFirm(	Long lawFirmId) {
		StringBuilder url = new StringBuilder();
		url.append(restApiUrl);
		url.append("docnamesuggestion/lawfirm");
		String _url = url.toString();
		// Serialization of Method Arguments
		try {
			this.serializationWriter.writeString("lawFirmId=");
			this.serializationWriter.serialize(lawFirmId, "java.lang.Long");
		} catch (SerializationException se) {
			throw new RestApiException();
		}
		_url += "?" + this.serializationWriter.toString();
		this.serializationWriter.close();

		String response_ = this.getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = this.serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.DocumentNameSuggestionList",response_);
			return (DocumentNameSuggestionList) obj;
		} catch ( SerializationException ex) {
			throw new RestApiException();
		}
	}

	/**
	 * Court variant of the document name lookup: same result type, path "docnamesuggestion/court"
	 * and parameter "courtId".
	 */
	public DocumentNameSuggestionList populateDocumentNameSuggestionsForCourt(	Long courtId) {
		StringBuilder url = new StringBuilder();
		url.append(restApiUrl);
		url.append("docnamesuggestion/court");
		String _url = url.toString();

		// Serialization of Method Arguments
		try {
			this.serializationWriter.writeString("courtId=");
			this.serializationWriter.serialize(courtId, "java.lang.Long");
		} catch (SerializationException se) {
			throw new RestApiException();
		}
		_url += "?" + this.serializationWriter.toString();
		this.serializationWriter.close();

		String response_ = this.getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = this.serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.DocumentNameSuggestionList", response_);
			return (DocumentNameSuggestionList) obj;
		} catch (SerializationException ex) {
			throw new RestApiException();
		}
	}
	
	/**
	 * Clerk location variant of the document name lookup, keyed by "clerkLocationId".
	 */
	public DocumentNameSuggestionList populateDocumentNameSuggestionsForClerkLocation(Long clerkLocationId) {
		StringBuilder url = new StringBuilder();
		url.append(restApiUrl);
		url.append("docnamesuggestion/clerklocation");
		String _url = url.toString();
		// Serialization of Method Arguments
		try {
			this.serializationWriter.writeString("clerkLocationId=");
			this.serializationWriter.serialize(clerkLocationId, "java.lang.Long");
		} catch (SerializationException se) {
			throw new RestApiException();
		}
		_url += "?" + this.serializationWriter.toString();
		this.serializationWriter.close();

		String response_ = this.getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = this.serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.DocumentNameSuggestionList",response_);
			return (DocumentNameSuggestionList) obj;
		} catch ( SerializationException ex) {
			throw new RestApiException();
		}
	}

	/**
	 * Adds a document name suggestion for a clerk location; apart from the path and the second
	 * parameter name it follows addDocumentNameSuggestionForCourt step for step.
	 */
	public boolean addDocumentNameSuggestionForClerkLocation(String documentName,Long clerkLocationId) {
		StringBuilder url = new StringBuilder();
		url.append(restApiUrl);
		url.append("add/docname/clerklocation");
		String _url = url.toString();
		// Serialization of Method Arguments
		try {
			this.serializationWriter.writeString("documentName=");
			this.serializationWriter.serialize(documentName, "java.lang.String");
			this.serializationWriter.writeString("clerkLocationId=");
			this.serializationWriter.serialize(clerkLocationId, "java.lang.Long");
		} catch (SerializationException se) {
			throw new RestApiException();
		}
		_url += "?" + this.serializationWriter.toString();
		this.serializationWriter.close();

		String response_ = this.getHttpExecute().executePostRequest(_url,headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = this.serializationReader.deserialize("boolean", response_);
			return (Boolean) obj;
		} catch (SerializationException ex) {
			throw new RestApiException();
		}
	}
	
	/**
	 * Law firm variant of the add methods, sending "documentName" and "lawFirmId" by POST and
	 * unboxing the boolean reply.
	 */
	public boolean addDocumentNameSuggestionForLawFirm(String documentName,Long lawFirmId) {
		StringBuilder url = new StringBuilder();
		url.append(restApiUrl);
		url.append("add/docname/lawfirm");
		String _url = url.toString();
		// Serialization of Method Arguments
		try {
			this.serializationWriter.writeString("documentName=");
			this.serializationWriter.serialize(documentName, "java.lang.String");
			this.serializationWriter.writeString("lawFirmId=");
			this.serializationWriter.serialize(lawFirmId, "java.lang.Long");
		} catch (SerializationException se) {
			throw new RestApiException();
		}
		_url += "?" + this.serializationWriter.toString();
		this.serializationWriter.close();

		String response_ = this.getHttpExecute().executePostRequest(_url,headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = this.serializationReader.deserialize("boolean",response_);
			return (Boolean) obj;
		} catch (SerializationException ex) {
			throw new RestApiException();
		}
	}

	
}
