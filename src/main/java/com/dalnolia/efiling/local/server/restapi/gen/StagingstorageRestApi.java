/*
 * Client for the stagingstorage REST endpoints, called with anonymous credentials. GET methods
 * resolve a document id to a file path, a storage URI, a file URL or a filled DocketStorageList.
 * POST methods store a document in a bucket or mark it for deletion. Every method follows the same
 * sequence: write name=value parameters into the shared serialization writer, turn them into the
 * query string, close the writer, execute the request, log the URL and reply, and deserialize the
 * reply. The lookups return null when the reply deserializes to null, while the two boolean
 * methods treat a null reply as a RestApiException, and store also rethrows a DocketStoreException
 * sent back by the server.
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

public class StagingstorageRestApi {

	private HttpExecute  httpExecute  = new HttpExecuteImpl();
	/**
	 * Shared by every method: its text becomes the query string of the current call before it is
	 * closed, so calls on one instance must not overlap.
	 */
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();	
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();

	private String hostUrl;
	private String restApiUrl;
	
	private CredentialWriter credentialWriter;
	private HttpHeaderWriter headerWriter;

	public StagingstorageRestApi(String hostUrl){
		this.hostUrl = hostUrl;
		this.restApiUrl = this.hostUrl + "/_api/stagingstorage";
		if(!this.restApiUrl.endsWith("/")){
			this.restApiUrl = this.restApiUrl + "/";
		}

		this.credentialWriter = new AnonymousRestApiCredentialWriter();
		this.headerWriter = new AnoRestHttpHeaderWriter(this.credentialWriter);
	}

	/**
	 * Single access point for the executor used by every request method, and a subclass can
	 * override it.
	 */
	protected HttpExecute getHttpExecute(){
		return httpExecute;
	}


	/**
	 * GET "docket/filepath" for one lcDocId; the reply is read as a String and returned, or null.
	 */
	public String getFilePath(String lcDocId)	{

		String _url =  this.restApiUrl + "docket/filepath";
		try {
			this.serializationWriter.writeString("lcDocId=");
			this.serializationWriter.serialize(lcDocId, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url = _url + "?" + this.serializationWriter.toString();
		this.serializationWriter.close();
		
		String response_ = this.getHttpExecute().executeGetRequest(_url, this.headerWriter.toHeaders());

		this.loggerRestApi.info("_url :: " + _url);
		this.loggerRestApi.info("response_ :: " + response_);


		try {
			Object responseObj = this.serializationReader.deserialize("java.lang.String",response_);
			if (responseObj != null){
				return  (String) responseObj;
			}
		} catch (SerializationException e) {
			throw new RestApiException();
		}

		return  null;
	}

	
	/**
	 * All ids travel as one comma-separated string under lcDocIdCSV; this method sends it as given
	 * and does not split or check it.
	 */
	public DocketStorageList fillDocketStorageList(String lcDocIdCSV)	{

		String _url =  this.restApiUrl + "docket/fill";
		try {
			this.serializationWriter.writeString("lcDocIdCSV=");
			this.serializationWriter.serialize(lcDocIdCSV, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url = _url + "?" + this.serializationWriter.toString();
		this.serializationWriter.close();
		
		String response_ = this.getHttpExecute().executeGetRequest(_url, this.headerWriter.toHeaders());

		this.loggerRestApi.info("_url :: " + _url);
		this.loggerRestApi.info("response_ :: " + response_);


		try {
			Object responseObj = this.serializationReader.deserialize("com.dalnolia.gwt.efilingcore.storage.DocketStorageList",response_);
			if (responseObj != null){
				return  (DocketStorageList) responseObj;
			}
		} catch (SerializationException e) {
			throw new RestApiException();
		}

		return  null;
	}

	
	/**
	 * Reads the reply from "docket/uri" as a String, returning null when it deserializes to null.
	 */
	public String getStorableObject(String lcDocId)	{

		String _url =  this.restApiUrl + "docket/uri";
		try {
			this.serializationWriter.writeString("lcDocId=");
			this.serializationWriter.serialize(lcDocId, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url = _url + "?" + this.serializationWriter.toString();
		this.serializationWriter.close();
		
		String response_ = this.getHttpExecute().executeGetRequest(_url, this.headerWriter.toHeaders());

		this.loggerRestApi.info("_url :: " + _url);
		this.loggerRestApi.info("response_ :: " + response_);


		try {
			Object responseObj = this.serializationReader.deserialize("java.lang.String",response_);
			if (responseObj != null){
				return  (String) responseObj;
			}
		} catch (SerializationException e) {
			throw new RestApiException();
		}

		return  null;
	}

	
	/**
	 * POST to "store" with lcDocId and bucketUri; the reply is deserialized with type "boolean"
	 * but may be an exception object, which is checked below.
	 */
	public boolean store(String lcDocId, String bucketUri)	throws DocketStoreException {

		String _url =  this.restApiUrl + "store";
		try {
			this.serializationWriter.writeString("lcDocId=");
			this.serializationWriter.serialize(lcDocId, "java.lang.String");
			this.serializationWriter.writeString("bucketUri=");
			this.serializationWriter.serialize(bucketUri, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url = _url + "?" + this.serializationWriter.toString();
		this.serializationWriter.close();
		
		String response_ = this.getHttpExecute().executePostRequest(_url, this.headerWriter.toHeaders());

		this.loggerRestApi.info("_url :: " + _url);
		this.loggerRestApi.info("response_ :: " + response_);


		try {
			Object responseObj = this.serializationReader.deserialize("boolean",response_);
			// A null reply is an error here rather than a false, because the primitive boolean
			// return cannot carry null.
			if (responseObj == null){
				throw new RestApiException();
			}
			// the server may answer with a serialized DocketStoreException instead of a boolean
			if (DocketStoreException.class.isAssignableFrom(responseObj.getClass())){
				throw (DocketStoreException)responseObj;
			}else{
			// Anything that is not a DocketStoreException is cast to Boolean and unboxed; a reply
			// of some other type would fail this cast with ClassCastException.
			return  (Boolean) responseObj;
			}
		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}
	


	/**
	 * POST to "markfordeletion" with the same null-is-error rule as store, but with no
	 * DocketStoreException check, so the reply is cast straight to Boolean.
	 */
	public boolean markForDeletion(String lcDocId, String bucketUri)	{

		String _url =  this.restApiUrl + "markfordeletion";
		try {
			this.serializationWriter.writeString("lcDocId=");
			this.serializationWriter.serialize(lcDocId, "java.lang.String");
			this.serializationWriter.writeString("bucketUri=");
			this.serializationWriter.serialize(bucketUri, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url = _url + "?" + this.serializationWriter.toString();
		this.serializationWriter.close();
		
		String response_ = this.getHttpExecute().executePostRequest(_url, this.headerWriter.toHeaders());

		this.loggerRestApi.info("_url :: " + _url);
		this.loggerRestApi.info("response_ :: " + response_);


		try {
			Object responseObj = this.serializationReader.deserialize("boolean",response_);
			if (responseObj == null){
				throw new RestApiException();
			}
			return  (Boolean) responseObj;
		} catch (SerializationException e) {
			throw new RestApiException();
		}
	}
	
	
	/**
	 * GET "docket/file/url" for one lcDocId; the reply is returned as a String, or null when it
	 * deserializes to null.
	 */
	public String getFileUrl(String lcDocId)	{

		String _url =  this.restApiUrl + "docket/file/url";
		try {
			this.serializationWriter.writeString("lcDocId=");
			this.serializationWriter.serialize(lcDocId, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url = _url + "?" + this.serializationWriter.toString();
		this.serializationWriter.close();
		
		String response_ = this.getHttpExecute().executeGetRequest(_url, this.headerWriter.toHeaders());

		this.loggerRestApi.info("_url :: " + _url);
		this.loggerRestApi.info("response_ :: " + response_);


		try {
			Object responseObj = this.serializationReader.deserialize("java.lang.String",response_);
			if (responseObj != null){
				return  (String) responseObj;
			}
		} catch (SerializationException e) {
			throw new RestApiException();
		}

		return  null;
	}
	
	
}
