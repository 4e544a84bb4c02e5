/*
 * Client for the party-name suggestion REST endpoint. Each method appends its own path to a fixed
 * base URL and writes the law-firm id into a query string. It then sends a GET with headers built
 * from an AnonymousRestApiCredentialWriter and decodes the reply into a PartyNameSuggestionList.
 * Both methods share one serialization writer and one reader held in fields. Serialization
 * failures on either side surface as a RestApiException.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.PartyNameSuggestionList;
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

public class PartysuggestionRestApi {
	private HttpExecute httpExecute = new HttpExecuteImpl();
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
	
	private String hostUrl;
	private String restApiUrl;

	private CredentialWriter credentialWriter;
	private HttpHeaderWriter headerWriter;

	public PartysuggestionRestApi( String hostUrl ) {
		this.hostUrl = hostUrl;
		// The literal path never ends in a slash, so the check below always appends one. A hostUrl
		// of h yields h/_api/partysuggestion/, and each method path can be joined without its own
		// separator.
		restApiUrl = hostUrl +"/_api/partysuggestion";
		
		if( restApiUrl.endsWith("/") == false ) {
			restApiUrl = restApiUrl + "/";
		}

		credentialWriter = new AnonymousRestApiCredentialWriter();
		headerWriter = new AnoRestHttpHeaderWriter( credentialWriter );
	}

	/**
	 * Every request goes through this accessor rather than the field, so a subclass can override
	 * it to supply another HttpExecute.
	 */
	protected HttpExecute getHttpExecute() {
		return httpExecute;
	}

	public PartyNameSuggestionList populateCompanyPartyNameSuggestionFromThisLawFirm( String lawFirmId ){
		String _url = restApiUrl + "partyname/company";
		try {
			
			serializationWriter.writeString( "lawFirmId=" );
			serializationWriter.serialize( lawFirmId, "java.lang.String" );
		} catch ( SerializationException e ) {
			// The method declares no throws clause, so RestApiException must be unchecked and
			// reaches callers without a catch being forced.
			throw new RestApiException();
		}
		// The query text is read with toString before close is called; the writer is a field both
		// methods use, so each call fills, reads and closes it within the call.
		_url = _url + "?" +  serializationWriter.toString();
		serializationWriter.close();
		
		// The URL and raw response string are logged only after the GET has returned.
		String response_ = getHttpExecute().executeGetRequest( _url, headerWriter.toHeaders() );
		loggerRestApi.info("_url :: "+ _url );
		loggerRestApi.info("response_ :: "+ response_ );
		try {
			// The reader is given the target type by its fully qualified name, and the cast
			// returns whatever it decodes; a null decode is returned as null.
			Object obj = serializationReader.deserialize( "com.dalnolia.gwt.efilingcore.shared.PartyNameSuggestionList", response_ );
		return (PartyNameSuggestionList) obj;
		} catch( SerializationException e ) {
			throw new RestApiException();
		}
	}

	public PartyNameSuggestionList populatePersonPartyNameSuggestionFromThisLawFirm( String lawFirmId ){
		// The company variant above differs only in this path segment, and both build the query
		// from the same lawFirmId= prefix.
		String _url = restApiUrl + "partyname/person";
		try {
			
			serializationWriter.writeString( "lawFirmId=" );
			serializationWriter.serialize( lawFirmId, "java.lang.String" );
		} catch ( SerializationException e ) {
			throw new RestApiException();
		}
		_url = _url + "?" +  serializationWriter.toString();
		serializationWriter.close();
		
		String response_ = getHttpExecute().executeGetRequest( _url, headerWriter.toHeaders() );
		loggerRestApi.info("_url :: "+ _url );
		loggerRestApi.info("response_ :: "+ response_ );
		try {
			Object obj = serializationReader.deserialize( "com.dalnolia.gwt.efilingcore.shared.PartyNameSuggestionList", response_ );
		return (PartyNameSuggestionList) obj;
		} catch( SerializationException e ) {
			throw new RestApiException();
		}
	}
}
