/*
 * Acts as the client for the module login and logout endpoints under a given host. The constructor
 * fixes the base path and an anonymous header writer. login writes both arguments into the shared
 * writer, sends them as the query of a POST through getHttpExecute, and parses the text reply into
 * a UserModule. logout posts with headers only. The writer and reader are fields, so calls on one
 * instance must not overlap.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.UserModule;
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

public class ModuleRestApi {
	private HttpExecute httpExecute = new HttpExecuteImpl();
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();

	private String hostUrl;
	private String restApiUrl;
	private CredentialWriter credentialWriter;
	private HttpHeaderWriter headerWriter;

	public ModuleRestApi(String hostUrl) {
		this.hostUrl = hostUrl;
		// For a hostUrl of "H" the base becomes "H/_api/module/", so endpoint names such as
		// "login" are appended without a leading slash.
		restApiUrl = hostUrl + "/_api/module";
		if (!restApiUrl.endsWith("/")) {
			restApiUrl += "/";
		}
		credentialWriter = new AnonymousRestApiCredentialWriter();
		headerWriter = new com.peldabex.restify.server.http.AnoRestHttpHeaderWriter(credentialWriter);
	}

	/**
	 * Every request goes through this getter rather than the field, so a subclass can supply
	 * another executor.
	 */
	protected HttpExecute getHttpExecute() {
		return httpExecute;
	}

	public void logout() {
		String _url = restApiUrl + "logout";

		// The reply is not read, so logout reports nothing back to its caller.
		getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
	}

	public com.dalnolia.gwt.efilingcore.shared.UserModule login(java.lang.String login, java.lang.String hpass) {
		String _url = restApiUrl + "login";

		try {
			// Each name prefix is written before its value, so the pairs follow the order of these
			// calls.
			serializationWriter.writeString("login=");
			serializationWriter.serialize(login, "java.lang.String");

			serializationWriter.writeString("hpass=");
			serializationWriter.serialize(hpass, "java.lang.String");

		} catch (SerializationException e) {
			// A failure while writing stops here, before any request is sent.
			throw new RestApiException();
		}

		// The query is read from the writer before close, giving "H/_api/module/login?" followed
		// by the written pairs.
		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());

		// the query string carries the credentials, so only the endpoint is logged
		loggerRestApi.info("_url :: " + restApiUrl + "login");
		loggerRestApi.info("response_ :: " + response_);

		try {
			// The reply text is decoded by the type name given here, and the cast below must name
			// the same type, or a ClassCastException escapes instead of a RestApiException.
			Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.UserModule", response_);

			return (com.dalnolia.gwt.efilingcore.shared.UserModule) obj;

		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

}
