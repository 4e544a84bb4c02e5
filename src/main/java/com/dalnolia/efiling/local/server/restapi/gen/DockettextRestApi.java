/*
 * Calls the docket text endpoints of a remote REST service under hostUrl plus "/_api/dockettext/",
 * with one public method per endpoint. Every method follows the same path. It writes name=value
 * parameters into the shared serializationWriter, takes the writer's text as the query string and
 * closes the writer. It then sends a GET or POST with headers built from the access key and the
 * AES secret key, logs the URL and the response, and deserializes the response into the declared
 * return type. Serialization failures on either side reach the caller only as the unchecked
 * RestApiException, with no cause attached.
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

public class DockettextRestApi {

	/**
	 * Methods reach this only through getHttpExecute(), so a subclass that overrides that getter
	 * replaces the transport for every endpoint method.
	 */
	private HttpExecute httpExecute = new HttpExecuteImpl();
	/**
	 * One writer is shared by all endpoint methods and holds content from the first writeString
	 * until toString, so a call must finish its writes, toString and close before another call
	 * starts writing.
	 */
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	/**
	 * Turns the response text back into an object of the type named by the string passed to
	 * deserialize.
	 */
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
	private String hostUrl;
	private String restApiUrl;
	private Cipher cipher;
	private CredentialWriter credentialWriter;
	private HttpHeaderWriter headerWriter;

	public DockettextRestApi(final String hostUrl, final String accessKey, final String secretKey) {
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl + "/_api/dockettext";
		if ( !this.restApiUrl.endsWith("/") )  {
			this.restApiUrl += "/";
		}
		// The chain runs in this order: the secret key goes into the cipher, the cipher and the
		// access key go into the credential writer, and that feeds the header writer whose
		// toHeaders() each request calls.
		this.cipher = new SecretKeyAESCipher(secretKey);
		this.credentialWriter = new AccessKeyRestCredentialWriter(this.cipher, accessKey);
		this.headerWriter = new RestHttpHeaderWriter(this.credentialWriter);
	}

	protected HttpExecute getHttpExecute() {
		return httpExecute;
	}

	/**
	 * POSTs docketId and docketText to "update" and returns the Integer that the server sends
	 * back; it declares no checked exception.
	 */
	public java.lang.Integer updateDocketText(int docketId, java.lang.String docketText)
				 {

		String _url = this.restApiUrl +"update";

		try {
			// Each parameter is its literal name plus "=" followed by its serialized value, and
			// the type string tells the writer how to encode the value, here a primitive int.
			serializationWriter.writeString("docketId=");
			serializationWriter.serialize(docketId, "int");
			serializationWriter.writeString("docketText=");
			serializationWriter.serialize(docketText, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		// The query string is read from the writer's accumulated content, so toString has to come
		// before close.
		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		// The parameters travel in the URL query even for POST, and only the URL and headers are
		// handed to executePostRequest.
		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		// Logging runs only after the request returns, so a request that throws leaves no log line
		// for its URL.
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
	 * GETs "getdocketbydocketid" with docketId and returns the String reply, or rethrows the
	 * DocketNotFoundException the server sent in its place.
	 */
	public java.lang.String loadDocketByDocketId(int docketId)
			throws com.dalnolia.gwt.efilingcore.client.shared.exception.DocketNotFoundException {

		String _url = this.restApiUrl +"getdocketbydocketid";

		try {
			serializationWriter.writeString("docketId=");
			serializationWriter.serialize(docketId, "int");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Class throwableClass = com.dalnolia.gwt.efilingcore.client.shared.exception.DocketNotFoundException.class;
			Object obj = serializationReader.deserialize("java.lang.String", response_);
			// the server may answer with a serialized exception instead of the result
			if ( throwableClass.isAssignableFrom(obj.getClass()) ) {
				// Because the check uses isAssignableFrom, a subclass of DocketNotFoundException
				// is rethrown as well.
				throw (com.dalnolia.gwt.efilingcore.client.shared.exception.DocketNotFoundException)obj;
			}
			return (java.lang.String) obj;
		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

	/**
	 * POSTs lcDocid, caseNumber and oriDocPrivacy to "changedocaccess" and returns the String
	 * reply, unless the reply is one of the two declared exceptions.
	 */
	public java.lang.String changeDocAccessByLcDocIdAndCaseId(java.lang.String lcDocid, java.lang.String caseNumber,
			int oriDocPrivacy) throws com.dalnolia.gwt.efilingcore.client.shared.exception.ChangeDocAccessException,
			com.dalnolia.gwt.efilingcore.client.shared.exception.DocumentNotFoundException {

		String _url = this.restApiUrl +"changedocaccess";

		try {
			serializationWriter.writeString("lcDocid=");
			serializationWriter.serialize(lcDocid, "java.lang.String");
			serializationWriter.writeString("caseNumber=");
			serializationWriter.serialize(caseNumber, "java.lang.String");
			serializationWriter.writeString("oriDocPrivacy=");
			serializationWriter.serialize(oriDocPrivacy, "int");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Class throwableClass = com.dalnolia.gwt.efilingcore.client.shared.exception.DocumentNotFoundException.class;
			Object obj = serializationReader.deserialize("java.lang.String", response_);
			// the server may answer with a serialized exception instead of the result
			if ( throwableClass.isAssignableFrom(obj.getClass()) ) {
				throw (com.dalnolia.gwt.efilingcore.client.shared.exception.DocumentNotFoundException)obj;
			}
			// An object of neither exception type falls through to the String cast below, which
			// throws ClassCastException if the server returned some other type.
			if ( com.dalnolia.gwt.efilingcore.client.shared.exception.ChangeDocAccessException.class.isAssignableFrom(obj.getClass()) ) {
				throw (com.dalnolia.gwt.efilingcore.client.shared.exception.ChangeDocAccessException)obj;
			}
			return (java.lang.String) obj;
		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

	/**
	 * Same shape as updateDocketText, but it posts docketCode to "updatedocketcode".
	 */
	public java.lang.Integer updateDocketCode(int docketId, java.lang.String docketCode)
				 {

		String _url = this.restApiUrl +"updatedocketcode";

		try {
			serializationWriter.writeString("docketId=");
			serializationWriter.serialize(docketId, "int");
			serializationWriter.writeString("docketCode=");
			serializationWriter.serialize(docketCode, "java.lang.String");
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
	 * GETs "filtereddocket" and returns the matching DocketEntryList.
	 */
	public com.dalnolia.gwt.efilingcore.shared.DocketEntryList loadFilteredDockets(java.lang.String caseNumber, java.lang.String filingType,
			java.lang.String attorneyFilerName, java.lang.String courtFilerName, java.util.Date startDate, java.util.Date endDate,
			java.lang.String searchText) {

		String _url = this.restApiUrl +"filtereddocket";

		try {
			// All seven filters are written on every call in this fixed order, and how a null
			// filter is encoded is left to the writer.
			serializationWriter.writeString("caseNumber=");
			serializationWriter.serialize(caseNumber, "java.lang.String");
			serializationWriter.writeString("filingType=");
			serializationWriter.serialize(filingType, "java.lang.String");
			serializationWriter.writeString("attorneyFilerName=");
			serializationWriter.serialize(attorneyFilerName, "java.lang.String");
			serializationWriter.writeString("courtFilerName=");
			serializationWriter.serialize(courtFilerName, "java.lang.String");
			serializationWriter.writeString("startDate=");
			// Dates go through the "java.util.Date" type string, so their text form is whatever
			// the writer produces for that type.
			serializationWriter.serialize(startDate, "java.util.Date");
			serializationWriter.writeString("endDate=");
			serializationWriter.serialize(endDate, "java.util.Date");
			serializationWriter.writeString("searchText=");
			serializationWriter.serialize(searchText, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.DocketEntryList", response_);
			return (com.dalnolia.gwt.efilingcore.shared.DocketEntryList) obj;
		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

	/**
	 * POSTs to "add" and returns the Integer the server replies with.
	 */
	public java.lang.Integer insertDocketText(java.lang.String caseNumber, java.lang.String docketText,
			com.dalnolia.gwt.efilingcore.shared.DocketCode docketCode) {

		String _url = this.restApiUrl +"add";

		try {
			serializationWriter.writeString("caseNumber=");
			serializationWriter.serialize(caseNumber, "java.lang.String");
			serializationWriter.writeString("docketText=");
			serializationWriter.serialize(docketText, "java.lang.String");
			serializationWriter.writeString("docketCode=");
			// The whole DocketCode object is serialized into the single docketCode query
			// parameter.
			serializationWriter.serialize(docketCode, "com.dalnolia.gwt.efilingcore.shared.DocketCode");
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
	 * GETs "getdocket" with only caseNumber and returns that case's DocketEntryList.
	 */
	public com.dalnolia.gwt.efilingcore.shared.DocketEntryList loadDocketByCaseNumber(java.lang.String caseNumber) {

		String _url = this.restApiUrl +"getdocket";

		try {
			serializationWriter.writeString("caseNumber=");
			serializationWriter.serialize(caseNumber, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.DocketEntryList", response_);
			return (com.dalnolia.gwt.efilingcore.shared.DocketEntryList) obj;
		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

}
