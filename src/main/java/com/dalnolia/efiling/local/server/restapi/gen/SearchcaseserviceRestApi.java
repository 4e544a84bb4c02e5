/*
 * Client for the searchcaseservice REST endpoints. Each lookup method serializes its search terms
 * into a query string, issues a GET signed with access-key credentials, logs the request and raw
 * reply, and deserializes the reply into the expected type. Credentials are built once in the
 * constructor: the secret key feeds an AES cipher, which together with the access key drives the
 * credential writer that the header writer consults on every request. One serialization writer is
 * shared by all methods and closed after each query is built. A null deserialization result is
 * returned as null, and any serialization error is rethrown as RestApiException.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.CaseResult;
import com.dalnolia.gwt.efilingcore.shared.CaseResultList;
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

import java.util.List;

public class SearchcaseserviceRestApi {

	private HttpExecute httpExecute = new HttpExecuteImpl();
	/**
	 * Shared by every method: the current call's parameters accumulate here until they are read
	 * into the URL and the writer is closed, so one instance must handle one call at a time.
	 */
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();

	private String hostUrl;
	private String restApiUrl;

	private Cipher cipher;
	private CredentialWriter credentialWriter;
	private HttpHeaderWriter headerWriter;

	public SearchcaseserviceRestApi(String hostUrl, String accessKey, String secretKey){
		this.hostUrl = hostUrl;
		this.restApiUrl = this.hostUrl + "/_api/searchcaseservice";
		if(!this.restApiUrl.endsWith("/")){
			this.restApiUrl = this.restApiUrl + "/";
		}

		// The cipher holds the secret key, the credential writer pairs it with accessKey, and
		// RestHttpHeaderWriter turns those credentials into headers each time toHeaders is called.
		this.cipher = new SecretKeyAESCipher(secretKey);
		this.credentialWriter = new AccessKeyRestCredentialWriter(this.cipher, accessKey);
		this.headerWriter = new RestHttpHeaderWriter(this.credentialWriter);
	}

	/**
	 * Every method obtains its executor here, so a subclass overriding this controls all outgoing
	 * requests.
	 */
	protected HttpExecute getHttpExecute(){
		return httpExecute;
	}


	/**
	 * Sends all nine criteria in a fixed order to one GET endpoint; this method passes null or
	 * empty arguments to the writer unchanged, with no filtering.
	 */
	public CaseResultList searchCasesWithPartiesByMultipleCriteria(String firstName, String lastName, String companyName, String caseNumber, String dob, String ssn, String countyCode, String caseType, String citationNumber)	{

		String _url =  this.restApiUrl + "searchcaseswithpartiesbymultiplecriteria";
		try {
			this.serializationWriter.writeString("firstName=");
			this.serializationWriter.serialize(firstName, "java.lang.String");
			this.serializationWriter.writeString("lastName=");
			this.serializationWriter.serialize(lastName, "java.lang.String");
			this.serializationWriter.writeString("companyName=");
			this.serializationWriter.serialize(companyName, "java.lang.String");
			this.serializationWriter.writeString("caseNumber=");
			this.serializationWriter.serialize(caseNumber, "java.lang.String");
			this.serializationWriter.writeString("dob=");
			this.serializationWriter.serialize(dob, "java.lang.String");
			this.serializationWriter.writeString("ssn=");
			this.serializationWriter.serialize(ssn, "java.lang.String");
			this.serializationWriter.writeString("countyCode=");
			this.serializationWriter.serialize(countyCode, "java.lang.String");
			this.serializationWriter.writeString("caseType=");
			this.serializationWriter.serialize(caseType, "java.lang.String");
			this.serializationWriter.writeString("citationNumber=");
			this.serializationWriter.serialize(citationNumber, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		// The whole criteria set, including dob and ssn, becomes part of the request URL.
		_url = _url + "?" + this.serializationWriter.toString();
		this.serializationWriter.close();
		
		String response_ = this.getHttpExecute().executeGetRequest(_url, this.headerWriter.toHeaders());

		// Only the path is logged here, not the query built above, so the criteria values stay out
		// of this log line.
		this.loggerRestApi.info("_url :: " + this.restApiUrl + "searchcaseswithpartiesbymultiplecriteria");
		this.loggerRestApi.info("response_ :: " + response_);


		try {
			// The reply is read as a CaseResultList; a null result leads to the null return below.
			Object responseObj = this.serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.CaseResultList",response_);
			if (responseObj != null){
				return  (CaseResultList) responseObj;
			}
		} catch (SerializationException e) {
			throw new RestApiException();
		}

		return  null;
	}

	
	/**
	 * Returns a raw List, because the reader is asked only for "java.util.List"; callers must cast
	 * the elements themselves.
	 */
	public List searchCaseWithPartiesByCompanyName(String companyName)	{

		String _url =  this.restApiUrl + "searchcasewithpartiesbycompanyname";
		try {
			this.serializationWriter.writeString("companyName=");
			this.serializationWriter.serialize(companyName, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url = _url + "?" + this.serializationWriter.toString();
		this.serializationWriter.close();
		
		String response_ = this.getHttpExecute().executeGetRequest(_url, this.headerWriter.toHeaders());

		this.loggerRestApi.info("_url :: " + _url);
		this.loggerRestApi.info("response_ :: " + response_);


		try {
			Object responseObj = this.serializationReader.deserialize("java.util.List",response_);
			if (responseObj != null){
				return  (List) responseObj;
			}
		} catch (SerializationException e) {
			throw new RestApiException();
		}

		return  null;
	}
	
	
	/**
	 * The query keys are lowercase "firstname" and "lastname", unlike the "firstName" and
	 * "lastName" keys of the multi-criteria search.
	 */
	public List searchCasesWithPartiesByFirstLastName(String firstname, String lastname)	{

		String _url =  this.restApiUrl + "searchcaseswithpartiesbyfirstlastname";
		try {
			this.serializationWriter.writeString("firstname=");
			this.serializationWriter.serialize(firstname, "java.lang.String");
			this.serializationWriter.writeString("lastname=");
			this.serializationWriter.serialize(lastname, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url = _url + "?" + this.serializationWriter.toString();
		this.serializationWriter.close();
		
		String response_ = this.getHttpExecute().executeGetRequest(_url, this.headerWriter.toHeaders());

		this.loggerRestApi.info("_url :: " + _url);
		this.loggerRestApi.info("response_ :: " + response_);


		try {
			Object responseObj = this.serializationReader.deserialize("java.util.List",response_);
			if (responseObj != null){
				return  (List) responseObj;
			}
		} catch (SerializationException e) {
			throw new RestApiException();
		}

		return  null;
	}
	
	
	/**
	 * Sends the casenumber key to the "searchcasesbycasenumber" path and returns a single
	 * CaseResult, or null when the reply deserializes to null.
	 */
	public CaseResult searchCasesWithParties(String casenumber)	{

		String _url =  this.restApiUrl + "searchcasesbycasenumber";
		try {
			this.serializationWriter.writeString("casenumber=");
			this.serializationWriter.serialize(casenumber, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		_url = _url + "?" + this.serializationWriter.toString();
		this.serializationWriter.close();
		
		String response_ = this.getHttpExecute().executeGetRequest(_url, this.headerWriter.toHeaders());

		this.loggerRestApi.info("_url :: " + _url);
		this.loggerRestApi.info("response_ :: " + response_);


		try {
			Object responseObj = this.serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.CaseResult",response_);
			if (responseObj != null){
				return  (CaseResult) responseObj;
			}
		} catch (SerializationException e) {
			throw new RestApiException();
		}

		return  null;
	}
	
	
}
