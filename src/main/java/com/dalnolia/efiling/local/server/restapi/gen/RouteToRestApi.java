/*
 * Client for the server's routeTo REST endpoints. Each public method encodes its arguments as
 * name=value pairs into a query string and sends an anonymous POST to a path under the routeTo
 * base URL. It then logs the URL and the raw reply and deserializes that reply into a
 * SimpleResponse. All three methods share one serialization writer and one reader held by the
 * instance, so each call writes its parameters, takes the writer's text and closes it before
 * issuing the request. Serialization failures on either side surface as RestApiException, and a
 * reply that deserializes to null is returned as null.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.server.param.SimpleResponse;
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

public class RouteToRestApi {

	private HttpExecute  httpExecute  = new HttpExecuteImpl();
	/**
	 * Every method reuses this writer: it appends its parameters, turns them into the query with
	 * toString, then closes it, so calls on one instance must not overlap.
	 */
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();	
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();

	private String hostUrl;
	private String restApiUrl;
	
	private CredentialWriter credentialWriter;
	private HttpHeaderWriter headerWriter;

	public RouteToRestApi(String hostUrl){
		this.hostUrl = hostUrl;
		this.restApiUrl = this.hostUrl + "/_api/routeTo";
		if(!this.restApiUrl.endsWith("/")){
			this.restApiUrl = this.restApiUrl + "/";
		}

		// Requests carry anonymous credentials; the header writer derives its headers from this
		// credential writer each time toHeaders is called.
		this.credentialWriter = new AnonymousRestApiCredentialWriter();
		this.headerWriter = new AnoRestHttpHeaderWriter(this.credentialWriter);
	}

	/**
	 * Every request method fetches its executor here on each call, so a subclass overriding this
	 * controls all outgoing requests.
	 */
	protected HttpExecute getHttpExecute(){
		return httpExecute;
	}


	/**
	 * Sends eventId, routedByQueueId, routedToQueueId and routeNote to "share"; unlike routeTo it
	 * takes no routedQueuedEventId.
	 */
	public SimpleResponse share(int eventId, int routedByQueueId, int routedToQueueId, String routeNote)	{

		String _url =  this.restApiUrl + "share";
		try {
			// Each name prefix is written just before its serialized value, so names and values
			// stay paired in the query text.
			this.serializationWriter.writeString("eventId=");
			this.serializationWriter.serialize(eventId, "int");
			this.serializationWriter.writeString("routedByQueueId=");
			this.serializationWriter.serialize(routedByQueueId, "int");
			this.serializationWriter.writeString("routedToQueueId=");
			this.serializationWriter.serialize(routedToQueueId, "int");
			this.serializationWriter.writeString("routeNote=");
			this.serializationWriter.serialize(routeNote, "java.lang.String");
		} catch (SerializationException e) {
			// A failure while encoding arguments is rethrown as a new RestApiException before any
			// request is made.
			throw new RestApiException();
		}
		// The writer's accumulated text becomes the query string, and the writer is closed before
		// the network call.
		_url = _url + "?" + this.serializationWriter.toString();
		this.serializationWriter.close();
		
		// POST with all parameters in the URL and no body argument; headers are rebuilt from the
		// credential writer for this call.
		String response_ = this.getHttpExecute().executePostRequest(_url, this.headerWriter.toHeaders());

		// Logging follows the request, so if executePostRequest throws, no log line is written for
		// this call.
		this.loggerRestApi.info("_url :: " + _url);
		this.loggerRestApi.info("response_ :: " + response_);


		try {
			// A null result falls through to return null; a reader error becomes RestApiException.
			Object responseObj = this.serializationReader.deserialize("com.dalnolia.gwt.efilingcore.server.param.SimpleResponse",response_);
			if (responseObj != null){
				return  (SimpleResponse) responseObj;
			}
		} catch (SerializationException e) {
			throw new RestApiException();
		}

		return  null;
	}
	


	/**
	 * Same flow as share but against "routeto", and it also sends routedQueuedEventId.
	 */
	public SimpleResponse routeTo(int eventId, int routedQueuedEventId, int routedByQueueId, int routedToQueueId, String routeNote)	{

		String _url =  this.restApiUrl + "routeto";
		try {
			this.serializationWriter.writeString("eventId=");
			this.serializationWriter.serialize(eventId, "int");
			this.serializationWriter.writeString("routedQueuedEventId=");
			this.serializationWriter.serialize(routedQueuedEventId, "int");
			this.serializationWriter.writeString("routedByQueueId=");
			this.serializationWriter.serialize(routedByQueueId, "int");
			this.serializationWriter.writeString("routedToQueueId=");
			this.serializationWriter.serialize(routedToQueueId, "int");
			this.serializationWriter.writeString("routeNote=");
			this.serializationWriter.serialize(routeNote, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url = _url + "?" + this.serializationWriter.toString();
		this.serializationWriter.close();
		
		String response_ = this.getHttpExecute().executePostRequest(_url, this.headerWriter.toHeaders());

		this.loggerRestApi.info("_url :: " + _url);
		this.loggerRestApi.info("response_ :: " + response_);


		try {
			Object responseObj = this.serializationReader.deserialize("com.dalnolia.gwt.efilingcore.server.param.SimpleResponse",response_);
			if (responseObj != null){
				return  (SimpleResponse) responseObj;
			}
		} catch (SerializationException e) {
			throw new RestApiException();
		}

		return  null;
	}
	


	/**
	 * Posts to "routeto/court" and identifies the destination by caseNumber instead of a target
	 * queue id.
	 */
	public SimpleResponse routeToCourt(int eventId, int routedQueuedEventId, int routedByQueueId, String caseNumber, String routeNote)	{

		String _url =  this.restApiUrl + "routeto/court";
		try {
			this.serializationWriter.writeString("eventId=");
			this.serializationWriter.serialize(eventId, "int");
			this.serializationWriter.writeString("routedQueuedEventId=");
			this.serializationWriter.serialize(routedQueuedEventId, "int");
			this.serializationWriter.writeString("routedByQueueId=");
			this.serializationWriter.serialize(routedByQueueId, "int");
			this.serializationWriter.writeString("caseNumber=");
			this.serializationWriter.serialize(caseNumber, "java.lang.String");
			this.serializationWriter.writeString("routeNote=");
			this.serializationWriter.serialize(routeNote, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url = _url + "?" + this.serializationWriter.toString();
		this.serializationWriter.close();
		
		String response_ = this.getHttpExecute().executePostRequest(_url, this.headerWriter.toHeaders());

		this.loggerRestApi.info("_url :: " + _url);
		this.loggerRestApi.info("response_ :: " + response_);


		try {
			Object responseObj = this.serializationReader.deserialize("com.dalnolia.gwt.efilingcore.server.param.SimpleResponse",response_);
			if (responseObj != null){
				return  (SimpleResponse) responseObj;
			}
		} catch (SerializationException e) {
			throw new RestApiException();
		}

		return  null;
	}
	
	
}
