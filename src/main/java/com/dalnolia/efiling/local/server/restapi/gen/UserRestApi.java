/*
 * Client for the user endpoints under "/_api/user/": credential checks, account migration, and
 * user lookups by id or login. Each method appends its path, writes its arguments into the shared
 * serializationWriter, takes the writer's text as the query string and closes it. It then sends a
 * GET through getHttpExecute with anonymous headers, logs, and deserializes the reply by type
 * name. The two methods that send a password log only the base URL, while the lookups log the full
 * URL. A SerializationException while writing arguments or reading the reply becomes a
 * RestApiException.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.User;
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

public class UserRestApi {

	private HttpExecute httpExecute;
	/**
	 * Shared by all four methods; each fills it, reads it and closes it in that order.
	 */
	private SerializationWriter serializationWriter;
	private SerializationWriter serializationObjWriter;
	private SerializationReader serializationReader;
	private RestApiLogger loggerRestApi;
	private String hostUrl;
	private String restApiUrl;

	private HttpHeaderWriter headerWriter;
	private CredentialWriter credentialWriter;

	public UserRestApi(String hostUrl) {
		this.httpExecute = new HttpExecuteImpl();
		this.serializationWriter = new HttpRequestSerializationWriter();
		this.serializationObjWriter = new HttpRequestSerializationWriter();
		this.serializationReader = new HttpSerializationStreamReader();
		this.loggerRestApi = new RestApiLoggerImpl();
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl + "/_api/user";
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
	 * Sends login and password as query parameters of a GET to "authenticate" and returns the
	 * Integer the server sends back; this method does not interpret it.
	 */
	public Integer authenticate(String login, String password) {
		StringBuilder url = new StringBuilder();
		url.append(restApiUrl);
		url.append("authenticate");
		String _url = url.toString();
		// Serialization of Method Arguments
		try {
			// Parameter order is login then password, each label followed by its serialized value.
			this.serializationWriter.writeString("login=");
			this.serializationWriter.serialize(login, "java.lang.String");
			this.serializationWriter.writeString("password=");
			this.serializationWriter.serialize(password, "java.lang.String");
		} catch (SerializationException se) {
			throw new RestApiException();
		}
		// The full URL, password included, is held only in _url and passed to the transport; url
		// still holds the base path, which is what gets logged.
		_url += "?" + this.serializationWriter.toString();
		this.serializationWriter.close();

		String response_ = this.getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
		// The query string carries the password, so only the base URL is logged
		loggerRestApi.info("_url :: " + url.toString());
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = this.serializationReader.deserialize("java.lang.Integer",response_);
			return (Integer) obj;
		} catch (SerializationException ex) {
			throw new RestApiException();
		}
	}

	/**
	 * GET to "findbyid" with the id under "id", deserialized as a User.
	 */
	public User getUserById(Long id) {
		StringBuilder url = new StringBuilder();
		url.append(restApiUrl);
		url.append("findbyid");
		String _url = url.toString();
		// Serialization of Method Arguments
		try {
			this.serializationWriter.writeString("id=");
			this.serializationWriter.serialize(id, "java.lang.Long");
		} catch (SerializationException se) {
			throw new RestApiException();
		}
		_url += "?" + this.serializationWriter.toString();
		this.serializationWriter.close();

		String response_ = this.getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = this.serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.User",response_);
			return (User) obj;
		} catch (SerializationException ex) {
			throw new RestApiException();
		}
	}

	/**
	 * Same argument handling as authenticate, against "migrate"; the reply is cast to Boolean and
	 * returned boxed, so a null from the reader reaches the caller as null.
	 */
	public Boolean migrate(String login, String password) {
		StringBuilder url = new StringBuilder();
		url.append(restApiUrl);
		url.append("migrate");
		String _url = url.toString();
		// Serialization of Method Arguments
		try {
			this.serializationWriter.writeString("login=");
			this.serializationWriter.serialize(login, "java.lang.String");
			this.serializationWriter.writeString("password=");
			this.serializationWriter.serialize(password, "java.lang.String");
		} catch (SerializationException se) {
			throw new RestApiException();
		}
		_url += "?" + this.serializationWriter.toString();
		this.serializationWriter.close();

		String response_ = this.getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
		// The query string carries the password, so only the base URL is logged
		loggerRestApi.info("_url :: " + url.toString());
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = this.serializationReader.deserialize("java.lang.Boolean", response_);
			return (Boolean) obj;
		} catch (SerializationException ex) {
			throw new RestApiException();
		}
	}

	/**
	 * Looks a user up by login with a GET to "find"; unlike authenticate and migrate, it logs the
	 * full URL, login included.
	 */
	public User getUser(String login) {
		StringBuilder url = new StringBuilder();
		url.append(restApiUrl);
		url.append("find");
		String _url = url.toString();
		// Serialization of Method Arguments
		try {
			this.serializationWriter.writeString("login=");
			this.serializationWriter.serialize(login, "java.lang.String");
		} catch (SerializationException se) {
			throw new RestApiException();
		}
		_url += "?" + this.serializationWriter.toString();
		this.serializationWriter.close();

		String response_ = this.getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = this.serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.User",response_);
			return (User) obj;
		} catch (SerializationException ex) {
			throw new RestApiException();
		}
	}
}
