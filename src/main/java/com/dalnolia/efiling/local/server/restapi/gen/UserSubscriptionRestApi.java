/*
 * Fetches one user subscription from "/_api/userSubscription/populate/byid" by its external id.
 * The single method writes "externalId=" and the serialized Integer into serializationWriter,
 * reads its text as the query string and closes the writer. It then sends a GET with anonymous
 * headers, logs the URL and response, and deserializes the reply as a UserSubscription. A
 * SerializationException while writing the argument or reading the reply becomes a
 * RestApiException.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.UserSubscription;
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

public class UserSubscriptionRestApi {

	private HttpExecute httpExecute;
	private SerializationWriter serializationWriter;
	private SerializationWriter serializationObjWriter;
	private SerializationReader serializationReader;
	private RestApiLogger loggerRestApi;
	private String hostUrl;
	private String restApiUrl;

	private HttpHeaderWriter headerWriter;
	private CredentialWriter credentialWriter;

	public UserSubscriptionRestApi(String hostUrl) {
		this.httpExecute = new HttpExecuteImpl();
		this.serializationWriter = new HttpRequestSerializationWriter();
		this.serializationObjWriter = new HttpRequestSerializationWriter();
		this.serializationReader = new HttpSerializationStreamReader();
		this.loggerRestApi = new RestApiLoggerImpl();
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl + "/_api/userSubscription";
		if (!restApiUrl.endsWith("/")) {
			this.restApiUrl += "/";
		}
		this.credentialWriter = new AnonymousRestApiCredentialWriter();
		this.headerWriter = new AnoRestHttpHeaderWriter(credentialWriter);

	}

	/**
	 * Every request goes through this getter, so overriding it in a subclass replaces the
	 * transport.
	 */
	protected HttpExecute getHttpExecute() {
		return this.httpExecute;
	}

	/**
	 * Returns whatever UserSubscription the reply deserializes to; the cast throws
	 * ClassCastException if the reader yields another type.
	 */
	public UserSubscription populateUserSubscriptionById(Integer externalId) {
		StringBuilder url = new StringBuilder();
		url.append(restApiUrl);
		url.append("populate/byid");
		String _url = url.toString();
		// Serialization of Method Arguments
		try {
			this.serializationWriter.writeString("externalId=");
			this.serializationWriter.serialize(externalId, "java.lang.Integer");
		} catch (SerializationException se) {
			throw new RestApiException();
		}
		// The writer's text is taken before close is called; the next call writes into this same
		// writer.
		_url += "?" + this.serializationWriter.toString();
		this.serializationWriter.close();

		String response_ = this.getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = this.serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.UserSubscription",response_);
			return (UserSubscription) obj;
		} catch (SerializationException ex) {
			throw new RestApiException();
		}
	}

}
