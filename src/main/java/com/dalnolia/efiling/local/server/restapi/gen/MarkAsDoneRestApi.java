/*
 * Marks queued events as done or not done through the markAsDone endpoint of a remote REST
 * service, using anonymous headers. Each of the three calls writes its single argument into a
 * query writer shared by the instance. It reads the query into the URL, closes the writer, and
 * sends a POST whose data travels only in that query string. The reply is logged and deserialized
 * as a String, and serialization failures on either side surface as RestApiException.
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

public class MarkAsDoneRestApi {

	/**
	 * Callers reach it through getHttpExecute, so a subclass can redirect all three POSTs.
	 */
	private HttpExecute httpExecute = new HttpExecuteImpl();
	/**
	 * Reused by every call; each call reads the query text before it closes the writer.
	 */
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
	private String hostUrl ;
	private String restApiUrl ;
	private CredentialWriter credentialWriter ;
	private HttpHeaderWriter headerWriter ;
	
	public MarkAsDoneRestApi(
		String hostUrl 
	){
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl+"/_api/markAsDone" ;
		if (!restApiUrl.endsWith("/")){
			restApiUrl = restApiUrl+"/" ;
		}

		// The anonymous credential writer gives headers without key material, so only a host URL
		// is needed to build this client.
		this.credentialWriter = new AnonymousRestApiCredentialWriter() ;
		this.headerWriter = new AnoRestHttpHeaderWriter(credentialWriter) ;
	}

	protected HttpExecute getHttpExecute(){
		return httpExecute;
	}
	
	public String markAsDone(
			String queuedEventIds 
			){
		String _url = restApiUrl+"markasdone";
				//applyQueries
				try {
			// Several event ids are passed as one string value; its separator is not set here.
			serializationWriter.writeString("queuedEventIds=");
			serializationWriter.serialize(queuedEventIds, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		
				_url += ("?"+serializationWriter.toString());
				serializationWriter.close();
				
				// The POST carries no body; the executor receives only the URL with its query and
				// the headers.
				String response_ = getHttpExecute().executePostRequest(_url,headerWriter.toHeaders());
				loggerRestApi.info("_url :: "+_url);
				loggerRestApi.info("response_ :: "+response_);
				try {
					Object obj = serializationReader.deserialize("java.lang.String", response_);
					return (java.lang.String)obj;
			} catch (SerializationException e) {
				throw new RestApiException();
			}
			}
		
	
	public String markAsDoneFromDetailView(
			int queuedEventId 
			){
		String _url = restApiUrl+"markasdone/detailview";
				//applyQueries
				try {
			serializationWriter.writeString("queuedEventId=");
			// The single event id is a primitive written under the type name "int", unlike the
			// string of ids taken by the other two calls.
			serializationWriter.serialize(queuedEventId, "int");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		
				_url += ("?"+serializationWriter.toString());
				serializationWriter.close();
				
				String response_ = getHttpExecute().executePostRequest(_url,headerWriter.toHeaders());
				loggerRestApi.info("_url :: "+_url);
				loggerRestApi.info("response_ :: "+response_);
				try {
					Object obj = serializationReader.deserialize("java.lang.String", response_);
					// The server's reply is read as a String; text the reader cannot handle
					// becomes RestApiException.
					return (java.lang.String)obj;
			} catch (SerializationException e) {
				throw new RestApiException();
			}
			}
		
	
	public String markAsUnDone(
			String queuedEventIds 
			){
		String _url = restApiUrl+"markasundone";
				//applyQueries
				try {
			// The query is built exactly as in markAsDone, so both calls accept the same id string
			// and differ only in the endpoint name.
			serializationWriter.writeString("queuedEventIds=");
			serializationWriter.serialize(queuedEventIds, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		
				_url += ("?"+serializationWriter.toString());
				serializationWriter.close();
				
				String response_ = getHttpExecute().executePostRequest(_url,headerWriter.toHeaders());
				loggerRestApi.info("_url :: "+_url);
				loggerRestApi.info("response_ :: "+response_);
				try {
					// Logging follows the request, so a failed POST is not logged.
					Object obj = serializationReader.deserialize("java.lang.String", response_);
					return (java.lang.String)obj;
			} catch (SerializationException e) {
				throw new RestApiException();
			}
			}
		
}
