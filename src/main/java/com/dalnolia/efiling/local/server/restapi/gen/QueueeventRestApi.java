/*
 * Client for the queue-event REST endpoint. Each method appends its own path to a fixed base URL
 * and writes each argument into the query string as a name= prefix followed by its serialized
 * value. It then sends the request with headers from the header writer and decodes the reply as an
 * Integer. The two insert methods use POST with all data carried in the URL, while the count uses
 * GET. One serialization writer field is filled, read with toString and closed within every call,
 * and serialization errors become a RestApiException.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.QueuedEvent;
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

public class QueueeventRestApi {
	private HttpExecute httpExecute = new HttpExecuteImpl();
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
	
	private String hostUrl;
	private String restApiUrl;

	private CredentialWriter credentialWriter;
	private HttpHeaderWriter headerWriter;

	public QueueeventRestApi( String hostUrl ) {
		this.hostUrl = hostUrl;
		// The literal path does not end in a slash, so the check below always appends one. A
		// hostUrl of h gives h/_api/queueevent/, and method paths are joined directly onto it.
		restApiUrl = hostUrl +"/_api/queueevent";
		
		if( restApiUrl.endsWith("/") == false ) {
			restApiUrl = restApiUrl + "/";
		}

		credentialWriter = new AnonymousRestApiCredentialWriter();
		headerWriter = new AnoRestHttpHeaderWriter( credentialWriter );
	}

	/**
	 * All three methods send through this accessor, so a subclass can override it to route
	 * requests to a different HttpExecute.
	 */
	protected HttpExecute getHttpExecute() {
		return httpExecute;
	}

	public Integer insertQueuedEvent( QueuedEvent queuedEvent ){
		String _url = restApiUrl + "insert/queuedevent";
		try {
			
			serializationWriter.writeString( "queuedEvent=" );
			// The whole QueuedEvent is serialized under its type name into the query string,
			// because executePostRequest receives only the URL and headers and has no body
			// argument.
			serializationWriter.serialize( queuedEvent, "com.dalnolia.gwt.efilingcore.shared.QueuedEvent" );
		} catch ( SerializationException e ) {
			throw new RestApiException();
		}
		// toString captures the encoded parameters before close is called on the shared writer.
		_url = _url + "?" +  serializationWriter.toString();
		serializationWriter.close();
		
		String response_ = getHttpExecute().executePostRequest( _url, headerWriter.toHeaders() );
		loggerRestApi.info("_url :: "+ _url );
		loggerRestApi.info("response_ :: "+ response_ );
		try {
			// The decoded value is cast, not unboxed, so a null decode reaches the caller as null.
			Object obj = serializationReader.deserialize( "java.lang.Integer", response_ );
		return (Integer) obj;
		} catch( SerializationException e ) {
			throw new RestApiException();
		}
	}

	public Integer insertQueueEvents_( Long queueId, Long queuedEventId ){
		String _url = restApiUrl + "insert/queueevents_";
		try {
			
			// Parameters are written in call order, queueId first and queuedEventId second, each
			// as a name= prefix followed by its serialized Long.
			serializationWriter.writeString( "queueId=" );
			serializationWriter.serialize( queueId, "java.lang.Long" );
			serializationWriter.writeString( "queuedEventId=" );
			serializationWriter.serialize( queuedEventId, "java.lang.Long" );
		} catch ( SerializationException e ) {
			throw new RestApiException();
		}
		_url = _url + "?" +  serializationWriter.toString();
		serializationWriter.close();
		
		String response_ = getHttpExecute().executePostRequest( _url, headerWriter.toHeaders() );
		loggerRestApi.info("_url :: "+ _url );
		loggerRestApi.info("response_ :: "+ response_ );
		try {
			Object obj = serializationReader.deserialize( "java.lang.Integer", response_ );
		return (Integer) obj;
		} catch( SerializationException e ) {
			throw new RestApiException();
		}
	}

	/**
	 * Unlike the two inserts, this is a GET, and its single argument is a primitive long.
	 */
	public Integer getActiveEServiceCount( long portalUserId ){
		String _url = restApiUrl + "eservice/count";
		try {
			
			serializationWriter.writeString( "portalUserId=" );
			// The primitive is boxed for the call and tagged with the type name "long" rather than
			// "java.lang.Long".
			serializationWriter.serialize( portalUserId, "long" );
		} catch ( SerializationException e ) {
			throw new RestApiException();
		}
		_url = _url + "?" +  serializationWriter.toString();
		serializationWriter.close();
		
		// The URL and response are logged after the request returns, and the response is then
		// decoded like the inserts' replies.
		String response_ = getHttpExecute().executeGetRequest( _url, headerWriter.toHeaders() );
		loggerRestApi.info("_url :: "+ _url );
		loggerRestApi.info("response_ :: "+ response_ );
		try {
			Object obj = serializationReader.deserialize( "java.lang.Integer", response_ );
		return (Integer) obj;
		} catch( SerializationException e ) {
			throw new RestApiException();
		}
	}
}
