/*
 * Client for the registration and law-firm REST endpoints. Each public method joins its own path
 * to a fixed base URL and writes every argument into a query string in parameter order, as a name=
 * prefix and a serialized value. It then sends the request with headers from the header writer.
 * Lookups use GET, while inserts, updates and deletes use POST with their data only in the URL.
 * Methods that return a value log the URL and raw response and decode the reply by type name into
 * a LawFirm, a Registration or a boolean. The void methods discard the reply and log nothing. A
 * single serialization writer field is filled, read and closed within each call, and serialization
 * failures become an unchecked RestApiException.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.LawFirm;
import com.dalnolia.gwt.efilingcore.shared.Registration;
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

public class RegistrationRestApi {
	private HttpExecute httpExecute = new HttpExecuteImpl();
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
	
	private String hostUrl;
	private String restApiUrl;

	private CredentialWriter credentialWriter;
	private HttpHeaderWriter headerWriter;

	public RegistrationRestApi( String hostUrl ) {
		this.hostUrl = hostUrl;
		// The literal path does not end in a slash, so the check below always appends one. A
		// hostUrl of h gives h/_api/registration/, onto which each method joins its path.
		restApiUrl = hostUrl +"/_api/registration";
		
		if( restApiUrl.endsWith("/") == false ) {
			restApiUrl = restApiUrl + "/";
		}

		credentialWriter = new AnonymousRestApiCredentialWriter();
		headerWriter = new AnoRestHttpHeaderWriter( credentialWriter );
	}

	/**
	 * Every method, including the void ones, sends through this accessor, so an override replaces
	 * the transport for the whole class.
	 */
	protected HttpExecute getHttpExecute() {
		return httpExecute;
	}

	/**
	 * Sends twelve string fields, from officeName through officeEmail, in this fixed order.
	 * regApproved travels as a String, not a boolean, and the reply is decoded as a LawFirm.
	 */
	public LawFirm insertLawFirm( String officeName, String line1, String line2, String line3, String city, String state, String zip, String phone, String fax, String regCode, String regApproved, String officeEmail ){
		String _url = restApiUrl + "insertlawfirm";
		try {
			
			serializationWriter.writeString( "officeName=" );
			serializationWriter.serialize( officeName, "java.lang.String" );
			serializationWriter.writeString( "line1=" );
			serializationWriter.serialize( line1, "java.lang.String" );
			serializationWriter.writeString( "line2=" );
			serializationWriter.serialize( line2, "java.lang.String" );
			serializationWriter.writeString( "line3=" );
			serializationWriter.serialize( line3, "java.lang.String" );
			serializationWriter.writeString( "city=" );
			serializationWriter.serialize( city, "java.lang.String" );
			serializationWriter.writeString( "state=" );
			serializationWriter.serialize( state, "java.lang.String" );
			serializationWriter.writeString( "zip=" );
			serializationWriter.serialize( zip, "java.lang.String" );
			serializationWriter.writeString( "phone=" );
			serializationWriter.serialize( phone, "java.lang.String" );
			serializationWriter.writeString( "fax=" );
			serializationWriter.serialize( fax, "java.lang.String" );
			serializationWriter.writeString( "regCode=" );
			serializationWriter.serialize( regCode, "java.lang.String" );
			serializationWriter.writeString( "regApproved=" );
			serializationWriter.serialize( regApproved, "java.lang.String" );
			serializationWriter.writeString( "officeEmail=" );
			serializationWriter.serialize( officeEmail, "java.lang.String" );
		} catch ( SerializationException e ) {
			throw new RestApiException();
		}
		// toString captures the query before close. If officeName is A, the URL begins
		// insertlawfirm?officeName= followed by the writer's encoding of A.
		_url = _url + "?" +  serializationWriter.toString();
		serializationWriter.close();
		
		// This is a POST, yet all twelve fields ride in the URL, since executePostRequest is
		// passed only the URL and headers.
		String response_ = getHttpExecute().executePostRequest( _url, headerWriter.toHeaders() );
		loggerRestApi.info("_url :: "+ _url );
		loggerRestApi.info("response_ :: "+ response_ );
		try {
			Object obj = serializationReader.deserialize( "com.dalnolia.gwt.efilingcore.shared.LawFirm", response_ );
		return (LawFirm) obj;
		} catch( SerializationException e ) {
			throw new RestApiException();
		}
	}

	/**
	 * GET lookup of a registration by its code; the single regCode parameter forms the whole
	 * query.
	 */
	public Registration findRegistrationByRegistrationCode( String regCode ){
		String _url = restApiUrl + "getregistration";
		try {
			
			serializationWriter.writeString( "regCode=" );
			serializationWriter.serialize( regCode, "java.lang.String" );
		} catch ( SerializationException e ) {
			throw new RestApiException();
		}
		_url = _url + "?" +  serializationWriter.toString();
		serializationWriter.close();
		
		String response_ = getHttpExecute().executeGetRequest( _url, headerWriter.toHeaders() );
		loggerRestApi.info("_url :: "+ _url );
		loggerRestApi.info("response_ :: "+ response_ );
		try {
			Object obj = serializationReader.deserialize( "com.dalnolia.gwt.efilingcore.shared.Registration", response_ );
		return (Registration) obj;
		} catch( SerializationException e ) {
			throw new RestApiException();
		}
	}

	/**
	 * The POST response is discarded and nothing is logged, so the caller gets no result to check.
	 */
	public void deleteRegistration( long id ){
		String _url = restApiUrl + "deleteregistration";
		try {
			
			serializationWriter.writeString( "id=" );
			serializationWriter.serialize( id, "long" );
		} catch ( SerializationException e ) {
			throw new RestApiException();
		}
		_url = _url + "?" +  serializationWriter.toString();
		serializationWriter.close();
		
		getHttpExecute().executePostRequest( _url, headerWriter.toHeaders() );
	}

	/**
	 * All seven fields, including requestedDate, are sent as Strings in parameter order, so the
	 * date format is whatever the caller passes. The reply is not read.
	 */
	public void updateLawFirmRegistration( String name, String requestedDate, String firstName, String lastName, String email, String phone, String regCode ){
		String _url = restApiUrl + "updatelawfirmregistration";
		try {
			
			serializationWriter.writeString( "name=" );
			serializationWriter.serialize( name, "java.lang.String" );
			serializationWriter.writeString( "requestedDate=" );
			serializationWriter.serialize( requestedDate, "java.lang.String" );
			serializationWriter.writeString( "firstName=" );
			serializationWriter.serialize( firstName, "java.lang.String" );
			serializationWriter.writeString( "lastName=" );
			serializationWriter.serialize( lastName, "java.lang.String" );
			serializationWriter.writeString( "email=" );
			serializationWriter.serialize( email, "java.lang.String" );
			serializationWriter.writeString( "phone=" );
			serializationWriter.serialize( phone, "java.lang.String" );
			serializationWriter.writeString( "regCode=" );
			serializationWriter.serialize( regCode, "java.lang.String" );
		} catch ( SerializationException e ) {
			throw new RestApiException();
		}
		_url = _url + "?" +  serializationWriter.toString();
		serializationWriter.close();
		
		getHttpExecute().executePostRequest( _url, headerWriter.toHeaders() );
	}

	/**
	 * Identifies the firm by registration code. The lawFirmId variant below uses a different path
	 * and sends a long id instead.
	 */
	public boolean updateLawFirmContactInfoByRegCode( String firstName, String lastName, String phone, String regCode ){
		String _url = restApiUrl + "updatelawfirm/contactinfo";
		try {
			
			serializationWriter.writeString( "firstName=" );
			serializationWriter.serialize( firstName, "java.lang.String" );
			serializationWriter.writeString( "lastName=" );
			serializationWriter.serialize( lastName, "java.lang.String" );
			serializationWriter.writeString( "phone=" );
			serializationWriter.serialize( phone, "java.lang.String" );
			serializationWriter.writeString( "regCode=" );
			serializationWriter.serialize( regCode, "java.lang.String" );
		} catch ( SerializationException e ) {
			throw new RestApiException();
		}
		_url = _url + "?" +  serializationWriter.toString();
		serializationWriter.close();
		
		String response_ = getHttpExecute().executePostRequest( _url, headerWriter.toHeaders() );
		loggerRestApi.info("_url :: "+ _url );
		loggerRestApi.info("response_ :: "+ response_ );
		try {
			// The reader is asked for primitive boolean, and the Boolean cast is unboxed for the
			// return type, so a null decode throws NullPointerException here.
			Object obj = serializationReader.deserialize( "boolean", response_ );
		return (Boolean) obj;
		} catch( SerializationException e ) {
			throw new RestApiException();
		}
	}

	/**
	 * Same three contact fields as the regCode variant, but the firm is keyed by a primitive long
	 * sent under lawFirmId=.
	 */
	public boolean updateLawFirmContactInfoByLawFirmId( String firstName, String lastName, String phone, long lawFirmId ){
		String _url = restApiUrl + "updatelawfirm/contactinformation";
		try {
			
			serializationWriter.writeString( "firstName=" );
			serializationWriter.serialize( firstName, "java.lang.String" );
			serializationWriter.writeString( "lastName=" );
			serializationWriter.serialize( lastName, "java.lang.String" );
			serializationWriter.writeString( "phone=" );
			serializationWriter.serialize( phone, "java.lang.String" );
			serializationWriter.writeString( "lawFirmId=" );
			serializationWriter.serialize( lawFirmId, "long" );
		} catch ( SerializationException e ) {
			throw new RestApiException();
		}
		_url = _url + "?" +  serializationWriter.toString();
		serializationWriter.close();
		
		String response_ = getHttpExecute().executePostRequest( _url, headerWriter.toHeaders() );
		loggerRestApi.info("_url :: "+ _url );
		loggerRestApi.info("response_ :: "+ response_ );
		try {
			Object obj = serializationReader.deserialize( "boolean", response_ );
		// The Boolean result is unboxed to the primitive return type, as in the regCode variant.
		return (Boolean) obj;
		} catch( SerializationException e ) {
			throw new RestApiException();
		}
	}

	/**
	 * Five contact fields are sent without a regCode, and the reply is decoded as a Registration.
	 */
	public Registration insertLawFirmRegistration( String name, String firstName, String lastName, String email, String phone ){
		String _url = restApiUrl + "insertlawfirmregistration";
		try {
			
			serializationWriter.writeString( "name=" );
			serializationWriter.serialize( name, "java.lang.String" );
			serializationWriter.writeString( "firstName=" );
			serializationWriter.serialize( firstName, "java.lang.String" );
			serializationWriter.writeString( "lastName=" );
			serializationWriter.serialize( lastName, "java.lang.String" );
			serializationWriter.writeString( "email=" );
			serializationWriter.serialize( email, "java.lang.String" );
			serializationWriter.writeString( "phone=" );
			serializationWriter.serialize( phone, "java.lang.String" );
		} catch ( SerializationException e ) {
			throw new RestApiException();
		}
		_url = _url + "?" +  serializationWriter.toString();
		serializationWriter.close();
		
		String response_ = getHttpExecute().executePostRequest( _url, headerWriter.toHeaders() );
		loggerRestApi.info("_url :: "+ _url );
		loggerRestApi.info("response_ :: "+ response_ );
		try {
			Object obj = serializationReader.deserialize( "com.dalnolia.gwt.efilingcore.shared.Registration", response_ );
		return (Registration) obj;
		} catch( SerializationException e ) {
			throw new RestApiException();
		}
	}

	/**
	 * POST delete keyed by the firm id; the response string is dropped.
	 */
	public void deleteLawFirm( long lawFirmId ){
		String _url = restApiUrl + "deletelawfirm";
		try {
			
			serializationWriter.writeString( "lawFirmId=" );
			serializationWriter.serialize( lawFirmId, "long" );
		} catch ( SerializationException e ) {
			throw new RestApiException();
		}
		_url = _url + "?" +  serializationWriter.toString();
		serializationWriter.close();
		
		getHttpExecute().executePostRequest( _url, headerWriter.toHeaders() );
	}

	/**
	 * Takes the same twelve strings as insertLawFirm plus a leading lawFirmId. The id is written
	 * first, so the query starts with lawFirmId=, and the reply is discarded.
	 */
	public void updateLawFirm( long lawFirmId, String officeName, String line1, String line2, String line3, String city, String state, String zip, String phone, String fax, String regCode, String regApproved, String officeEmail ){
		String _url = restApiUrl + "updatelawfirm";
		try {
			
			serializationWriter.writeString( "lawFirmId=" );
			serializationWriter.serialize( lawFirmId, "long" );
			serializationWriter.writeString( "officeName=" );
			serializationWriter.serialize( officeName, "java.lang.String" );
			serializationWriter.writeString( "line1=" );
			serializationWriter.serialize( line1, "java.lang.String" );
			serializationWriter.writeString( "line2=" );
			serializationWriter.serialize( line2, "java.lang.String" );
			serializationWriter.writeString( "line3=" );
			serializationWriter.serialize( line3, "java.lang.String" );
			serializationWriter.writeString( "city=" );
			serializationWriter.serialize( city, "java.lang.String" );
			serializationWriter.writeString( "state=" );
			serializationWriter.serialize( state, "java.lang.String" );
			serializationWriter.writeString( "zip=" );
			serializationWriter.serialize( zip, "java.lang.String" );
			serializationWriter.writeString( "phone=" );
			serializationWriter.serialize( phone, "java.lang.String" );
			serializationWriter.writeString( "fax=" );
			serializationWriter.serialize( fax, "java.lang.String" );
			serializationWriter.writeString( "regCode=" );
			serializationWriter.serialize( regCode, "java.lang.String" );
			serializationWriter.writeString( "regApproved=" );
			serializationWriter.serialize( regApproved, "java.lang.String" );
			serializationWriter.writeString( "officeEmail=" );
			serializationWriter.serialize( officeEmail, "java.lang.String" );
		} catch ( SerializationException e ) {
			throw new RestApiException();
		}
		_url = _url + "?" +  serializationWriter.toString();
		serializationWriter.close();
		
		getHttpExecute().executePostRequest( _url, headerWriter.toHeaders() );
	}

	/**
	 * GET of a firm's contact details by numeric id, decoded as a LawFirm. A null decode is
	 * returned as null.
	 */
	public LawFirm populateLawFirmContactInfo( long lawFirmId ){
		String _url = restApiUrl + "getlawfirm/contactinformation";
		try {
			
			serializationWriter.writeString( "lawFirmId=" );
			serializationWriter.serialize( lawFirmId, "long" );
		} catch ( SerializationException e ) {
			throw new RestApiException();
		}
		_url = _url + "?" +  serializationWriter.toString();
		serializationWriter.close();
		
		String response_ = getHttpExecute().executeGetRequest( _url, headerWriter.toHeaders() );
		loggerRestApi.info("_url :: "+ _url );
		loggerRestApi.info("response_ :: "+ response_ );
		try {
			Object obj = serializationReader.deserialize( "com.dalnolia.gwt.efilingcore.shared.LawFirm", response_ );
		return (LawFirm) obj;
		} catch( SerializationException e ) {
			throw new RestApiException();
		}
	}

	/**
	 * GET of a firm by registration code. It hits getlawfirm rather than the contact-information
	 * path, but its reply is decoded into the same LawFirm type.
	 */
	public LawFirm findLawFirmByRegistrationCode( String regCode ){
		String _url = restApiUrl + "getlawfirm";
		try {
			
			serializationWriter.writeString( "regCode=" );
			serializationWriter.serialize( regCode, "java.lang.String" );
		} catch ( SerializationException e ) {
			throw new RestApiException();
		}
		_url = _url + "?" +  serializationWriter.toString();
		serializationWriter.close();
		
		String response_ = getHttpExecute().executeGetRequest( _url, headerWriter.toHeaders() );
		loggerRestApi.info("_url :: "+ _url );
		loggerRestApi.info("response_ :: "+ response_ );
		try {
			Object obj = serializationReader.deserialize( "com.dalnolia.gwt.efilingcore.shared.LawFirm", response_ );
		return (LawFirm) obj;
		} catch( SerializationException e ) {
			throw new RestApiException();
		}
	}
}
