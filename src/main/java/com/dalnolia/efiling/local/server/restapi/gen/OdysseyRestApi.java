/*
 * Provides read-only lookups by case number against the odyssey endpoints. Each public method
 * writes "caseNumber=" and the value into the shared writer and appends that as the query to its
 * own sub-path. It then issues a GET with anonymous headers, logs the full URL and reply, and
 * decodes the reply into the type it names. The three methods differ only in path and result type:
 * parties, a case search result and docket text. The writer is a field, so calls on one instance
 * must not overlap.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.CaseResult;
import com.dalnolia.gwt.efilingcore.shared.DocketTextList;
import com.dalnolia.gwt.efilingcore.shared.PartyList;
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

public class OdysseyRestApi {
	private HttpExecute httpExecute = new HttpExecuteImpl();
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();

	private String hostUrl;
	private String restApiUrl;
	private CredentialWriter credentialWriter;
	private HttpHeaderWriter headerWriter;

	public OdysseyRestApi(String hostUrl) {
		this.hostUrl = hostUrl;
		// For a hostUrl of "H" the base is "H/_api/odyssey/", and each method adds a path such as
		// "populate/parties" after it.
		restApiUrl = hostUrl + "/_api/odyssey";
		if (!restApiUrl.endsWith("/")) {
			restApiUrl += "/";
		}
		credentialWriter = new AnonymousRestApiCredentialWriter();
		headerWriter = new com.peldabex.restify.server.http.AnoRestHttpHeaderWriter(credentialWriter);
	}

	/**
	 * All requests pass through this getter, so a subclass can replace the executor without
	 * touching the methods.
	 */
	protected HttpExecute getHttpExecute() {
		return httpExecute;
	}

	/**
	 * Builds "H/_api/odyssey/populate/parties?" plus the written caseNumber pair and returns the
	 * decoded PartyList.
	 */
	public com.dalnolia.gwt.efilingcore.shared.PartyList populateParties(java.lang.String caseNumber) {
		String _url = restApiUrl + "populate/parties";

		try {
			serializationWriter.writeString("caseNumber=");
			serializationWriter.serialize(caseNumber, "java.lang.String");

		} catch (SerializationException e) {
			// A writing failure ends the call here, so no request is sent.
			throw new RestApiException();
		}

		// The query must be taken with toString before close, since close ends this call's use of
		// the shared writer.
		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		// Headers come from toHeaders on each call, not from a value stored at construction.
		String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());

		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			// The type name and the cast must agree; a reply of another type would raise
			// ClassCastException, which the catch below does not handle.
			Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.PartyList", response_);

			return (com.dalnolia.gwt.efilingcore.shared.PartyList) obj;

		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

	/**
	 * Same steps as populateParties with the path "search/casenumber" and a CaseResult as the
	 * result.
	 */
	public com.dalnolia.gwt.efilingcore.shared.CaseResult searchByCaseNumber(java.lang.String caseNumber) {
		String _url = restApiUrl + "search/casenumber";

		try {
			serializationWriter.writeString("caseNumber=");
			serializationWriter.serialize(caseNumber, "java.lang.String");

		} catch (SerializationException e) {
			throw new RestApiException();
		}

		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		// GET is used because the case number travels in the query string only.
		String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());

		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.CaseResult", response_);

			return (com.dalnolia.gwt.efilingcore.shared.CaseResult) obj;

		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

	/**
	 * Same steps with the path "populate/ccs"; the reply is decoded as a DocketTextList.
	 */
	public com.dalnolia.gwt.efilingcore.shared.DocketTextList populateCcs(java.lang.String caseNumber) {
		String _url = restApiUrl + "populate/ccs";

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

		// Any reply that cannot be decoded surfaces to the caller as RestApiException.
		try {
			Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.DocketTextList", response_);

			return (com.dalnolia.gwt.efilingcore.shared.DocketTextList) obj;

		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

}
