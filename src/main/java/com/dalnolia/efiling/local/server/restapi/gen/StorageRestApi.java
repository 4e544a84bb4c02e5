/*
 * Wraps a remote storage REST service so that local code can call it like ordinary methods. Each
 * public method builds a query string for one endpoint under the host's /_api/storage/ path. It
 * sends that string as a GET or POST with anonymous-credential headers, logs the URL and the raw
 * response, and deserializes the body into its declared return type. All methods share one
 * serialization writer and one reader held in fields, so each call writes its parameters, copies
 * the text into the URL and closes the writer before the request goes out. Serialization failures
 * on either side surface as RestApiException.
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

/**
 * Rest Client Api
 */
public class StorageRestApi {
	/**
	 * Methods reach this executor only through the protected getHttpExecute(), so a subclass that
	 * overrides that getter changes the executor for every request method.
	 */
	private HttpExecute httpExecute = new HttpExecuteImpl();
	/**
	 * Shared by every request method for building the query. One call's parameters stay in it
	 * until that call runs close().
	 */
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	/**
	 * Decodes each response body into the type the caller names as a string, such as
	 * "java.lang.String" or "boolean".
	 */
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
	private String hostUrl;
	private String restApiUrl;
	private CredentialWriter credentialWriter;
	private HttpHeaderWriter headerWriter;

	public StorageRestApi(String hostUrl) {
		this.hostUrl = hostUrl;
		restApiUrl = hostUrl + "/_api/storage";
		if(!restApiUrl.endsWith("/")) {
			restApiUrl += "/";
		}
		// Requests carry no user credentials. The header writer derives its headers from this
		// anonymous writer, and toHeaders() is called for each request.
		credentialWriter = new AnonymousRestApiCredentialWriter();
		headerWriter = new AnoRestHttpHeaderWriter(credentialWriter);
	}

	protected HttpExecute getHttpExecute() {
		return httpExecute;
	}

	//start getFilePath
	public String getFilePath(String lcDocId) {
	// Asks docket/filepath about one document id, sending lcDocId as the only query parameter and
	// expecting a serialized String back.
	String url = restApiUrl + "docket/filepath";
	try {
		// The parameter name and '=' are written raw, while the value goes through serialize with
		// its Java type name. The writer's text then becomes the whole query string.
		serializationWriter.writeString("lcDocId=");
		serializationWriter.serialize(lcDocId, "java.lang.String");
	} catch (SerializationException e) {
	// Any serialization failure is replaced by a new RestApiException. The methods do not declare
	// it, so it is unchecked, and callers see one exception type for both request and response
	// problems.
	throw new RestApiException();
	}
	// The query text is read before close(), because the writer is a shared field and the next
	// call writes into the same instance.
	url = url + "?" + serializationWriter.toString();
	serializationWriter.close();
	// The raw body is logged before decoding, so a body that fails to deserialize still appears in
	// the log.
	String response = getHttpExecute().executeGetRequest(url, headerWriter.toHeaders());
	loggerRestApi.info("_url :: "+url);
	loggerRestApi.info("response_ :: "+response);
	try {
		Object obj = serializationReader.deserialize(
			"java.lang.String", response);
		return (String) obj;
	} catch (SerializationException e) {
		throw new RestApiException();
	}
}
//end getFilePath

	//start fillDocketStorageList
	public DocketStorageList fillDocketStorageList(String lcDocIdCSV) {
	// Sends lcDocIdCSV unchanged as a single String parameter to docket/fill and decodes the
	// result as a DocketStorageList.
	String url = restApiUrl + "docket/fill";
	try {
		serializationWriter.writeString("lcDocIdCSV=");
		serializationWriter.serialize(lcDocIdCSV, "java.lang.String");
	} catch (SerializationException e) {
	throw new RestApiException();
	}
	url = url + "?" + serializationWriter.toString();
	serializationWriter.close();
	String response = getHttpExecute().executeGetRequest(url, headerWriter.toHeaders());
	loggerRestApi.info("_url :: "+url);
	loggerRestApi.info("response_ :: "+response);
	try {
		// The reader is given the fully qualified class name so it can build a DocketStorageList
		// rather than a plain value.
		Object obj = serializationReader.deserialize(
			"com.dalnolia.gwt.efilingcore.storage.DocketStorageList", response);
		return (DocketStorageList) obj;
	} catch (SerializationException e) {
		throw new RestApiException();
	}
}
//end fillDocketStorageList

	//start getStorableObject
	public String getStorableObject(String lcDocId) {
	// Queries docket/uri with lcDocId and returns the decoded String.
	String url = restApiUrl + "docket/uri";
	try {
		serializationWriter.writeString("lcDocId=");
		serializationWriter.serialize(lcDocId, "java.lang.String");
	} catch (SerializationException e) {
	throw new RestApiException();
	}
	url = url + "?" + serializationWriter.toString();
	serializationWriter.close();
	String response = getHttpExecute().executeGetRequest(url, headerWriter.toHeaders());
	loggerRestApi.info("_url :: "+url);
	loggerRestApi.info("response_ :: "+response);
	try {
		Object obj = serializationReader.deserialize(
			"java.lang.String", response);
		return (String) obj;
	} catch (SerializationException e) {
		throw new RestApiException();
	}
}
//end getStorableObject

	//start store
	public boolean store(String lcDocId, String bucketUri) throws DocketStoreException {
	// Posts to store with two parameters, lcDocId and then bucketUri. Both travel in the query
	// string, because executePostRequest is given only the URL and headers.
	String url = restApiUrl + "store";
	try {
		serializationWriter.writeString("lcDocId=");
		serializationWriter.serialize(lcDocId, "java.lang.String");
		serializationWriter.writeString("bucketUri=");
		serializationWriter.serialize(bucketUri, "java.lang.String");
	} catch (SerializationException e) {
	throw new RestApiException();
	}
	url = url + "?" + serializationWriter.toString();
	serializationWriter.close();
	// Uses POST, as markForDeletion does; every other call here uses GET.
	String response = getHttpExecute().executePostRequest(url, headerWriter.toHeaders());
	loggerRestApi.info("_url :: "+url);
	loggerRestApi.info("response_ :: "+response);
	try {
		Class<com.dalnolia.gwt.efilingcore.client.shared.exception.DocketStoreException> excp = com.dalnolia.gwt.efilingcore.client.shared.exception.DocketStoreException.class;
		Object obj = serializationReader.deserialize(
			"boolean", response);
		// The decoded object may be a DocketStoreException instead of a Boolean. isAssignableFrom
		// also matches subclasses, and such a result is rethrown as the declared checked exception
		// instead of being returned.
		if(excp.isAssignableFrom(obj.getClass()))
			throw (DocketStoreException) obj;
		// Any other result is unboxed, so a decoded Boolean.TRUE returns true.
		return (Boolean) obj;
	} catch (SerializationException e) {
		throw new RestApiException();
	}
}
//end store

	//start markForDeletion
	public boolean markForDeletion(String lcDocId, String bucketUri) {
	// Takes the same two parameters and uses the same POST as store, but the decoded result is
	// cast straight to Boolean with no exception check.
	String url = restApiUrl + "markfordeletion";
	try {
		serializationWriter.writeString("lcDocId=");
		serializationWriter.serialize(lcDocId, "java.lang.String");
		serializationWriter.writeString("bucketUri=");
		serializationWriter.serialize(bucketUri, "java.lang.String");
	} catch (SerializationException e) {
	throw new RestApiException();
	}
	url = url + "?" + serializationWriter.toString();
	serializationWriter.close();
	String response = getHttpExecute().executePostRequest(url, headerWriter.toHeaders());
	loggerRestApi.info("_url :: "+url);
	loggerRestApi.info("response_ :: "+response);
	try {
		Object obj = serializationReader.deserialize(
			"boolean", response);
		return (Boolean) obj;
	} catch (SerializationException e) {
		throw new RestApiException();
	}
}
//end markForDeletion

	//start fillDocketStorageIds
	public DocketStorageList fillDocketStorageIds(String storageRootId) {
	// Sends storageRootId to docket/fillids and decodes the same DocketStorageList type that
	// fillDocketStorageList returns.
	String url = restApiUrl + "docket/fillids";
	try {
		serializationWriter.writeString("storageRootId=");
		serializationWriter.serialize(storageRootId, "java.lang.String");
	} catch (SerializationException e) {
	throw new RestApiException();
	}
	url = url + "?" + serializationWriter.toString();
	serializationWriter.close();
	String response = getHttpExecute().executeGetRequest(url, headerWriter.toHeaders());
	loggerRestApi.info("_url :: "+url);
	loggerRestApi.info("response_ :: "+response);
	try {
		Object obj = serializationReader.deserialize(
			"com.dalnolia.gwt.efilingcore.storage.DocketStorageList", response);
		return (DocketStorageList) obj;
	} catch (SerializationException e) {
		throw new RestApiException();
	}
}
//end fillDocketStorageIds

	//start getFileUrl
	public String getFileUrl(String lcDocId) {
	String url = restApiUrl + "docket/file/url";
	try {
		serializationWriter.writeString("lcDocId=");
		serializationWriter.serialize(lcDocId, "java.lang.String");
	} catch (SerializationException e) {
	throw new RestApiException();
	}
	url = url + "?" + serializationWriter.toString();
	serializationWriter.close();
	String response = getHttpExecute().executeGetRequest(url, headerWriter.toHeaders());
	loggerRestApi.info("_url :: "+url);
	loggerRestApi.info("response_ :: "+response);
	try {
		Object obj = serializationReader.deserialize(
			"java.lang.String", response);
		return (String) obj;
	} catch (SerializationException e) {
		throw new RestApiException();
	}
}
//end getFileUrl

}
