/*
 * Calls the document endpoints under hostUrl plus "/_api/document/" with anonymous credentials, so
 * no key material is taken or sent. Each method writes its one parameter into the shared
 * serializationWriter, appends the writer's text as the query string and closes the writer. It
 * then sends a GET, logs the URL and the response, and deserializes the reply into its return
 * type.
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

public class DocumentRestApi {

	private HttpExecute httpExecute = new HttpExecuteImpl();
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
	private String hostUrl;
	private String restApiUrl;
	private CredentialWriter credentialWriter;
	private HttpHeaderWriter headerWriter;

	/**
	 * Only the host is needed, since the anonymous credential writer carries no keys.
	 */
	public DocumentRestApi(final String hostUrl) {
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl + "/_api/document";
		if ( !this.restApiUrl.endsWith("/") )  {
			this.restApiUrl += "/";
		}
		// The anonymous credential and header writers replace the key-based chain, but toHeaders()
		// is still called on every request.
		this.credentialWriter = new AnonymousRestApiCredentialWriter();
		this.headerWriter = new AnoRestHttpHeaderWriter(this.credentialWriter);
	}

	protected HttpExecute getHttpExecute() {
		return httpExecute;
	}

	/**
	 * GETs "finddocumentforcapturedoc" with lcDocId and casts the reply to Document, and a
	 * serialization failure becomes RestApiException.
	 */
	public com.dalnolia.gwt.efilingcore.shared.Document findDocumentForCaptureDocByLcDocId(java.lang.String lcDocId) {

		String _url = this.restApiUrl +"finddocumentforcapturedoc";

		try {
			serializationWriter.writeString("lcDocId=");
			serializationWriter.serialize(lcDocId, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.Document", response_);
			return (com.dalnolia.gwt.efilingcore.shared.Document) obj;
		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

	/**
	 * Sends all ids as one String parameter, lcDocIds, and returns the reply as a raw Map whose
	 * key and value types are whatever the reader produces.
	 */
	public java.util.Map populateIsDocumentGenerated(java.lang.String lcDocIds) {

		String _url = this.restApiUrl +"populateisdocumentgenerated";

		try {
			serializationWriter.writeString("lcDocIds=");
			serializationWriter.serialize(lcDocIds, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = serializationReader.deserialize("java.util.Map", response_);
			return (java.util.Map) obj;
		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

}
