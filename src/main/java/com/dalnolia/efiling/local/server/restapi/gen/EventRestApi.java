/*
 * Calls the event endpoints under hostUrl plus "/_api/event/", authenticating with headers built
 * from an access key and an AES cipher over the secret key. One method POSTs a court filing event
 * and returns an Integer. The other GETs a calendar event list by case id. Both build their query
 * through the shared serializationWriter, close it, log the exchange and deserialize the reply.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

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

public class EventRestApi {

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

	public EventRestApi(final String hostUrl, final String accessKey, final String secretKey) {
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl + "/_api/event";
		if ( !this.restApiUrl.endsWith("/") )  {
			this.restApiUrl += "/";
		}
		// The secret key goes only into the cipher. The credential writer pairs that cipher with
		// the access key, and the header writer turns the credentials into headers on each
		// toHeaders() call.
		this.cipher = new SecretKeyAESCipher(secretKey);
		this.credentialWriter = new AccessKeyRestCredentialWriter(this.cipher, accessKey);
		this.headerWriter = new RestHttpHeaderWriter(this.credentialWriter);
	}

	protected HttpExecute getHttpExecute() {
		return httpExecute;
	}

	/**
	 * Serializes the whole CourtNewFilingEvent into one courtFilingEvent query parameter of a POST
	 * to "insert/courtevent", and returns the Integer reply.
	 */
	public java.lang.Integer insertCourtFilingEvent(com.dalnolia.gwt.efilingcore.shared.CourtNewFilingEvent courtFilingEvent)
				 {

		String _url = this.restApiUrl +"insert/courtevent";

		try {
			serializationWriter.writeString("courtFilingEvent=");
			serializationWriter.serialize(courtFilingEvent, "com.dalnolia.gwt.efilingcore.shared.CourtNewFilingEvent");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = serializationReader.deserialize("java.lang.Integer", response_);
			return (java.lang.Integer) obj;
		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

	/**
	 * GETs "getevent" with caseId as a primitive int and casts the reply to CalendarEventList.
	 */
	public com.dalnolia.gwt.efilingcore.shared.CalendarEventList loadCalendarEventListEvent(int caseId) {

		String _url = this.restApiUrl +"getevent";

		try {
			serializationWriter.writeString("caseId=");
			serializationWriter.serialize(caseId, "int");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			// A reply of another type fails at the cast with ClassCastException instead of
			// RestApiException.
			Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.CalendarEventList", response_);
			return (com.dalnolia.gwt.efilingcore.shared.CalendarEventList) obj;
		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

}
