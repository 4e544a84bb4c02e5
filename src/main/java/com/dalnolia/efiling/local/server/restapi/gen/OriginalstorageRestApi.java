/*
 * Works on stored documents keyed by lcDocId through the originalstorage endpoints. Lookups of a
 * file path, a stored-object string, a file URL and a batch listing use GET, while store and
 * markForDeletion use POST. Every method puts its arguments in the query via the shared writer and
 * decodes the reply by the type name it passes. Only store checks the decoded reply for a
 * DocketStoreException and rethrows it. Writing or decoding failures become RestApiException, and
 * the shared writer means calls on one instance must not overlap.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.client.shared.exception.DocketStoreException;
import com.dalnolia.gwt.efilingcore.storage.DocketStorageList;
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

public class OriginalstorageRestApi {
	private HttpExecute httpExecute = new HttpExecuteImpl();
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();

	private String hostUrl;
	private String restApiUrl;
	private CredentialWriter credentialWriter;
	private HttpHeaderWriter headerWriter;

	public OriginalstorageRestApi(String hostUrl) {
		this.hostUrl = hostUrl;
		// For a hostUrl of "H" the base is "H/_api/originalstorage/", so getFilePath calls
		// "H/_api/originalstorage/docket/filepath".
		restApiUrl = hostUrl + "/_api/originalstorage";
		if (!restApiUrl.endsWith("/")) {
			restApiUrl += "/";
		}
		credentialWriter = new AnonymousRestApiCredentialWriter();
		headerWriter = new com.peldabex.restify.server.http.AnoRestHttpHeaderWriter(credentialWriter);
	}

	/**
	 * All six methods send through this getter, so a subclass can supply another executor.
	 */
	protected HttpExecute getHttpExecute() {
		return httpExecute;
	}

	/**
	 * Sends "lcDocId=" with the id as the query and returns the reply decoded as a String.
	 */
	public java.lang.String getFilePath(java.lang.String lcDocId) {
		String _url = restApiUrl + "docket/filepath";

		try {
			serializationWriter.writeString("lcDocId=");
			serializationWriter.serialize(lcDocId, "java.lang.String");

		} catch (SerializationException e) {
			// A writing failure stops the call before any request is sent.
			throw new RestApiException();
		}

		// toString is read before close, so the query is captured while the writer still holds
		// this call's pairs.
		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());

		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = serializationReader.deserialize("java.lang.String", response_);

			return (java.lang.String) obj;

		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

	/**
	 * All ids travel in the single lcDocIdCSV parameter, written like any other string, so one GET
	 * covers the whole batch.
	 */
	public com.dalnolia.gwt.efilingcore.storage.DocketStorageList fillDocketStorageList(java.lang.String lcDocIdCSV) {
		String _url = restApiUrl + "docket/fill";

		try {
			serializationWriter.writeString("lcDocIdCSV=");
			serializationWriter.serialize(lcDocIdCSV, "java.lang.String");

		} catch (SerializationException e) {
			throw new RestApiException();
		}

		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());

		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			// The reply is decoded as a DocketStorageList, and the cast below must name the same
			// type.
			Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.storage.DocketStorageList",
					response_);

			return (com.dalnolia.gwt.efilingcore.storage.DocketStorageList) obj;

		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

	/**
	 * Uses the same query as getFilePath but the path "docket/uri", and the reply is also returned
	 * as a String.
	 */
	public java.lang.String getStorableObject(java.lang.String lcDocId) {
		String _url = restApiUrl + "docket/uri";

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
			Object obj = serializationReader.deserialize("java.lang.String", response_);

			return (java.lang.String) obj;

		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

	/**
	 * Posts lcDocId and bucketUri in that order and returns the decoded boolean, unless the reply
	 * decodes to the declared exception.
	 */
	public boolean store(java.lang.String lcDocId, java.lang.String bucketUri) throws DocketStoreException {
		String _url = restApiUrl + "store";

		try {
			serializationWriter.writeString("lcDocId=");
			serializationWriter.serialize(lcDocId, "java.lang.String");

			serializationWriter.writeString("bucketUri=");
			serializationWriter.serialize(bucketUri, "java.lang.String");

		} catch (SerializationException e) {
			throw new RestApiException();
		}

		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());

		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			// This class object is what the decoded reply is tested against below.
			Class<DocketStoreException> c = DocketStoreException.class;
			Object obj = serializationReader.deserialize("boolean", response_);

			// the server may answer with the declared exception instead of a result
			if (c.isAssignableFrom(obj.getClass())) {
				// The type check runs before the unboxing cast, so an exception object is thrown
				// as itself instead of failing the cast with ClassCastException.
				throw (DocketStoreException) obj;
			} else {
				return (boolean) obj;
			}

		} catch (SerializationException e) {
			// A reply that is neither a readable boolean nor the exception ends here as
			// RestApiException.
			throw new RestApiException();
		}
	}

	/**
	 * Posts the same two parameters as store but to "markfordeletion". There is no exception
	 * check, so a reply that decodes to anything other than a Boolean fails at the cast below.
	 */
	public boolean markForDeletion(java.lang.String lcDocId, java.lang.String bucketUri) {
		String _url = restApiUrl + "markfordeletion";

		try {
			serializationWriter.writeString("lcDocId=");
			serializationWriter.serialize(lcDocId, "java.lang.String");

			serializationWriter.writeString("bucketUri=");
			serializationWriter.serialize(bucketUri, "java.lang.String");

		} catch (SerializationException e) {
			throw new RestApiException();
		}

		_url += "?" + serializationWriter.toString();
		serializationWriter.close();

		String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());

		loggerRestApi.info("_url :: " + _url);
		loggerRestApi.info("response_ :: " + response_);

		try {
			Object obj = serializationReader.deserialize("boolean", response_);

			// The Boolean cast is unboxed automatically to the primitive return type.
			return (java.lang.Boolean) obj;

		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

	/**
	 * Same GET flow as getFilePath under "docket/file/url", returning the decoded String.
	 */
	public java.lang.String getFileUrl(java.lang.String lcDocId) {
		String _url = restApiUrl + "docket/file/url";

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
			Object obj = serializationReader.deserialize("java.lang.String", response_);

			return (java.lang.String) obj;

		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}

}
