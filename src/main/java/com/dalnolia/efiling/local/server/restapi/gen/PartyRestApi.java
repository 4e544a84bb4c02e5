/*
 * Runs party lookups against the party endpoints, with headers derived from an access key and a
 * secret key. The constructor chains a cipher built from the secret key into a credential writer
 * with the access key, and wraps that in a header writer. Each GET then sends headers from that
 * chain, with a query taken from the shared writer, and decodes the reply. One method looks up by
 * numeric case id, the other by case number string. Calls on one instance must not overlap because
 * the writer is a field.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.AttorneyList;
import com.dalnolia.gwt.efilingcore.shared.PartyList;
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

public class PartyRestApi {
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

	/**
	 * The keys are kept only inside the cipher and credential writer, not in fields of this class.
	 */
	public PartyRestApi(String hostUrl, String accessKey, String secretKey) {
		this.hostUrl = hostUrl;
		// For a hostUrl of "H" the base is "H/_api/party/", so loadPartyList calls
		// "H/_api/party/getparty".
		restApiUrl = hostUrl + "/_api/party";
		if (!restApiUrl.endsWith("/")) {
			restApiUrl += "/";
		}
		// The construction order is fixed: the credential writer needs the cipher, and the header
		// writer needs the credential writer.
		cipher = new SecretKeyAESCipher(secretKey);
		credentialWriter = new AccessKeyRestCredentialWriter(cipher, accessKey);
		headerWriter = new com.peldabex.restify.server.http.RestHttpHeaderWriter(credentialWriter);
	}

	/**
	 * Both lookups send through this getter, so a subclass can substitute the executor.
	 */
	protected HttpExecute getHttpExecute() {
		return httpExecute;
	}

	/**
	 * Writes "caseId=" with the int tagged "int", sends a GET and returns the decoded PartyList.
	 */
	public com.dalnolia.gwt.efilingcore.shared.PartyList loadPartyList(int caseId) {
		String _url = restApiUrl + "getparty";

		try {
			serializationWriter.writeString("caseId=");
			serializationWriter.serialize(caseId, "int");

		} catch (SerializationException e) {
			// A writing failure ends the call before any request goes out.
			throw new RestApiException();
		}

		// The query is read from the writer before close.
		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		// toHeaders runs on every request, so the key-derived headers are produced per call rather
		// than cached here.
		String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());

		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.PartyList", response_);

			return (com.dalnolia.gwt.efilingcore.shared.PartyList) obj;

		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

	/**
	 * Looks up by case number string under "getrepresentatives/bycasenumber" and returns the
	 * decoded AttorneyList.
	 */
	public com.dalnolia.gwt.efilingcore.shared.AttorneyList loadPartyRepresentativesByCaseNumber(
			java.lang.String caseNumber) {
		String _url = restApiUrl + "getrepresentatives/bycasenumber";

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
			// The type name and the cast must agree; a reply of another type raises
			// ClassCastException, which the catch does not turn into RestApiException.
			Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.AttorneyList", response_);

			return (com.dalnolia.gwt.efilingcore.shared.AttorneyList) obj;

		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

}
