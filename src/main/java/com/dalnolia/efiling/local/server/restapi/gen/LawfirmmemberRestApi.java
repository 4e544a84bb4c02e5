/*
 * Queries and updates attorney records through the lawfirmmember endpoint of a remote REST
 * service, with anonymous credentials. Each call keys its lookup by a bar id, a list of bar ids or
 * a law-firm id and returns a member, a member list, an attorney list, a firm id or an e-service
 * email string; one call updates those emails. Every method builds its query in a writer shared by
 * the instance, reads it into the URL and then closes the writer. It sends a GET or POST through
 * the executor returned by the protected getter, and, except for the update, logs the exchange and
 * deserializes the reply.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.AttorneyList;
import com.dalnolia.gwt.efilingcore.shared.OfficeMember;
import com.dalnolia.gwt.efilingcore.shared.OfficeMemberList;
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

public class LawfirmmemberRestApi {

	/**
	 * Subclasses can replace request sending for all six calls by overriding getHttpExecute, since
	 * each call fetches the executor through it.
	 */
	private HttpExecute httpExecute = new HttpExecuteImpl();
	/**
	 * Every method writes its name-value pairs into this same writer and must read its text before
	 * calling close.
	 */
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
	private String hostUrl ;
	private String restApiUrl ;
	private CredentialWriter credentialWriter ;
	private HttpHeaderWriter headerWriter ;
	
	public LawfirmmemberRestApi(
		String hostUrl 
	){
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl+"/_api/lawfirmmember" ;
		if (!restApiUrl.endsWith("/")){
			restApiUrl = restApiUrl+"/" ;
		}

		// No key material is involved here, unlike the access-key clients; the anonymous writer
		// lets the header writer build credential-free headers.
		this.credentialWriter = new AnonymousRestApiCredentialWriter() ;
		this.headerWriter = new AnoRestHttpHeaderWriter(credentialWriter) ;
	}

	protected HttpExecute getHttpExecute(){
		return httpExecute;
	}
	
	public void updateAttorneyEServiceEmails(
			String eserviceEmails,
			String barId 
			){
		String _url = restApiUrl+"updateattorney/eserviceemails";
				//applyQueries
				try {
			// The emails and the bar id are written as two pairs in this order; how several emails
			// are packed into the one string is left to the caller.
			serializationWriter.writeString("eserviceEmails=");
			serializationWriter.serialize(eserviceEmails, "java.lang.String");
			serializationWriter.writeString("barId=");
			serializationWriter.serialize(barId, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		
				_url += ("?"+serializationWriter.toString());
				serializationWriter.close();
				
				// The POST reply is discarded and nothing is logged, so callers learn of a failure
				// only if the executor throws.
				getHttpExecute().executePostRequest(_url,headerWriter.toHeaders());
				
			}
		
	
	public OfficeMember getAttorneyByBarId(
			String barId 
			){
		String _url = restApiUrl+"getattorney/bybarid";
				//applyQueries
				try {
			serializationWriter.writeString("barId=");
			serializationWriter.serialize(barId, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		
				_url += ("?"+serializationWriter.toString());
				serializationWriter.close();
				
				// The GET is sent before logging, so a failed request leaves no trace here.
				String response_ = getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
				loggerRestApi.info("_url :: "+_url);
				loggerRestApi.info("response_ :: "+response_);
				try {
					// The response text is read as an OfficeMember by its fully qualified type
					// name; unreadable text becomes RestApiException.
					Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.OfficeMember", response_);
					return (com.dalnolia.gwt.efilingcore.shared.OfficeMember)obj;
			} catch (SerializationException e) {
				throw new RestApiException();
			}
			}
		
	
	public Long getAttorneyLawFirmId(
			String barId 
			){
		String _url = restApiUrl+"getattorney/lawfirmid";
				//applyQueries
				try {
			serializationWriter.writeString("barId=");
			serializationWriter.serialize(barId, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		
				_url += ("?"+serializationWriter.toString());
				serializationWriter.close();
				
				String response_ = getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
				loggerRestApi.info("_url :: "+_url);
				loggerRestApi.info("response_ :: "+response_);
				try {
					// Deserialized as a boxed Long, so the return value is not unboxed here and
					// may be null if the reader yields null.
					Object obj = serializationReader.deserialize("java.lang.Long", response_);
					return (java.lang.Long)obj;
			} catch (SerializationException e) {
				throw new RestApiException();
			}
			}
		
	
	public String getAttorneyEServiceEmails(
			String barId 
			){
		String _url = restApiUrl+"getattorney/eserviceemails";
				//applyQueries
				try {
			serializationWriter.writeString("barId=");
			serializationWriter.serialize(barId, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		
				_url += ("?"+serializationWriter.toString());
				serializationWriter.close();
				
				String response_ = getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
				loggerRestApi.info("_url :: "+_url);
				loggerRestApi.info("response_ :: "+response_);
				try {
					// The reply is deserialized as a String rather than returned raw, so the
					// reader's format applies to it.
					Object obj = serializationReader.deserialize("java.lang.String", response_);
					return (java.lang.String)obj;
			} catch (SerializationException e) {
				throw new RestApiException();
			}
			}
		
	
	public OfficeMemberList populateAllAttorneysByLawFirmId(
			Long lawFirmId 
			){
		String _url = restApiUrl+"getallattorneys/bylawfirmid";
				//applyQueries
				try {
			serializationWriter.writeString("lawFirmId=");
			// The firm id goes into the query under the type name "java.lang.Long".
			serializationWriter.serialize(lawFirmId, "java.lang.Long");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		
				_url += ("?"+serializationWriter.toString());
				serializationWriter.close();
				
				String response_ = getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
				loggerRestApi.info("_url :: "+_url);
				loggerRestApi.info("response_ :: "+response_);
				try {
					Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.OfficeMemberList", response_);
					return (com.dalnolia.gwt.efilingcore.shared.OfficeMemberList)obj;
			} catch (SerializationException e) {
				throw new RestApiException();
			}
			}
		
	
	public AttorneyList populateAttorneyListByAttorneyBarIds(
			String barIds 
			){
		String _url = restApiUrl+"populateattorneylistbybarids";
				//applyQueries
				try {
			serializationWriter.writeString("barIds=");
			// All bar ids travel in one string parameter; how they are separated is up to the
			// caller and the server.
			serializationWriter.serialize(barIds, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		
				_url += ("?"+serializationWriter.toString());
				serializationWriter.close();
				
				String response_ = getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
				loggerRestApi.info("_url :: "+_url);
				loggerRestApi.info("response_ :: "+response_);
				try {
					// An unreadable reply becomes RestApiException, the same unchecked exception
					// raised when the query cannot be serialized.
					Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.AttorneyList", response_);
					return (com.dalnolia.gwt.efilingcore.shared.AttorneyList)obj;
			} catch (SerializationException e) {
				throw new RestApiException();
			}
			}
		
}
