/*
 * Sends job-tracking calls to the jobInfo endpoint of a remote REST service without credentials:
 * it adds and updates jobs, checks their status, and lists or cleans up in-process jobs. Every
 * method follows the same sequence. It appends an endpoint name to the base URL, writes its
 * arguments as name-value pairs into the shared query writer, and reads that text into the URL
 * before closing the writer. It then sends a GET or a POST, logs the URL and response, and
 * deserializes the response into the declared return type. POST calls carry their arguments only
 * in the query string, since no body is passed.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.JobInfo;
import com.dalnolia.gwt.efilingcore.shared.JobInfoList;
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

public class JobInfoRestApi {

	/**
	 * Kept behind the protected getter so that a subclass can supply its own executor for all five
	 * calls.
	 */
	private HttpExecute httpExecute = new HttpExecuteImpl();
	/**
	 * Shared by every method of the instance; a call must read its query text with toString before
	 * close, or the URL would lack its arguments.
	 */
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
	private String hostUrl ;
	private String restApiUrl ;
	private CredentialWriter credentialWriter ;
	private HttpHeaderWriter headerWriter ;
	
	public JobInfoRestApi(
		String hostUrl 
	){
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl+"/_api/jobInfo" ;
		if (!restApiUrl.endsWith("/")){
			restApiUrl = restApiUrl+"/" ;
		}

		// The anonymous credential writer lets the header writer build request headers that carry
		// no key material.
		this.credentialWriter = new AnonymousRestApiCredentialWriter() ;
		this.headerWriter = new AnoRestHttpHeaderWriter(credentialWriter) ;
	}

	protected HttpExecute getHttpExecute(){
		return httpExecute;
	}
	
	public JobInfoList populateInProcessJobs(
			Long userId 
			){
		String _url = restApiUrl+"populate/inprocessjobs";
				//applyQueries
				try {
			serializationWriter.writeString("userId=");
			// The value is serialized by its declared type name, "java.lang.Long", rather than by
			// inspecting the argument.
			serializationWriter.serialize(userId, "java.lang.Long");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		
				_url += ("?"+serializationWriter.toString());
				serializationWriter.close();
				
				// Logging runs only after the request returns, so a call that throws leaves no log
				// entry.
				String response_ = getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
				loggerRestApi.info("_url :: "+_url);
				loggerRestApi.info("response_ :: "+response_);
				try {
					Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.JobInfoList", response_);
					return (com.dalnolia.gwt.efilingcore.shared.JobInfoList)obj;
			} catch (SerializationException e) {
				throw new RestApiException();
			}
			}
		
	
	public boolean updateJobInfo(
			String jobId 
			){
		String _url = restApiUrl+"update";
				//applyQueries
				try {
			serializationWriter.writeString("jobId=");
			serializationWriter.serialize(jobId, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		
				_url += ("?"+serializationWriter.toString());
				serializationWriter.close();
				
				// This is a POST, but the job id travels in the query string, because only the URL
				// and headers are handed to the executor.
				String response_ = getHttpExecute().executePostRequest(_url,headerWriter.toHeaders());
				loggerRestApi.info("_url :: "+_url);
				loggerRestApi.info("response_ :: "+response_);
				try {
					Object obj = serializationReader.deserialize("boolean", response_);
					// The result is cast to Boolean and auto-unboxed to the primitive return type,
					// so a null from the reader would throw NullPointerException.
					return (Boolean)obj;
			} catch (SerializationException e) {
				throw new RestApiException();
			}
			}
		
	
	public JobInfo checkJobStatus(
			String jobId 
			){
		String _url = restApiUrl+"check";
				//applyQueries
				try {
			serializationWriter.writeString("jobId=");
			serializationWriter.serialize(jobId, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		
				_url += ("?"+serializationWriter.toString());
				serializationWriter.close();
				
				String response_ = getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
				loggerRestApi.info("_url :: "+_url);
				loggerRestApi.info("response_ :: "+response_);
				try {
					Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.JobInfo", response_);
					// A response the reader cannot map to JobInfo is reported as RestApiException,
					// just as a query serialization failure is.
					return (com.dalnolia.gwt.efilingcore.shared.JobInfo)obj;
			} catch (SerializationException e) {
				throw new RestApiException();
			}
			}
		
	
	public JobInfoList cleanUpInProcessJobs(
			Long queuedEventId,
			String caseNumber 
			){
		String _url = restApiUrl+"cleanup/inprocessjobs";
				//applyQueries
				try {
			// Both pairs go into the same writer in this order, queuedEventId first and caseNumber
			// second, before the query text is read.
			serializationWriter.writeString("queuedEventId=");
			serializationWriter.serialize(queuedEventId, "java.lang.Long");
			serializationWriter.writeString("caseNumber=");
			serializationWriter.serialize(caseNumber, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		
				_url += ("?"+serializationWriter.toString());
				serializationWriter.close();
				
				String response_ = getHttpExecute().executePostRequest(_url,headerWriter.toHeaders());
				loggerRestApi.info("_url :: "+_url);
				loggerRestApi.info("response_ :: "+response_);
				try {
					Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.JobInfoList", response_);
					return (com.dalnolia.gwt.efilingcore.shared.JobInfoList)obj;
			} catch (SerializationException e) {
				throw new RestApiException();
			}
			}
		
	
	public boolean addJobInfo(
			String jobId,
			Long userId,
			Long filingId,
			Long queuedEventId,
			String caseNumber 
			){
		String _url = restApiUrl+"add";
				//applyQueries
				try {
			// All five arguments are written before the query text is read, so a serialization
			// failure on any one of them throws before the request is sent.
			serializationWriter.writeString("jobId=");
			serializationWriter.serialize(jobId, "java.lang.String");
			serializationWriter.writeString("userId=");
			serializationWriter.serialize(userId, "java.lang.Long");
			serializationWriter.writeString("filingId=");
			serializationWriter.serialize(filingId, "java.lang.Long");
			serializationWriter.writeString("queuedEventId=");
			serializationWriter.serialize(queuedEventId, "java.lang.Long");
			serializationWriter.writeString("caseNumber=");
			serializationWriter.serialize(caseNumber, "java.lang.String");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		
				_url += ("?"+serializationWriter.toString());
				serializationWriter.close();
				
				String response_ = getHttpExecute().executePostRequest(_url,headerWriter.toHeaders());
				loggerRestApi.info("_url :: "+_url);
				loggerRestApi.info("response_ :: "+response_);
				try {
					Object obj = serializationReader.deserialize("boolean", response_);
					// The method needs the reader to return a Boolean for a "boolean" target; a
					// null result fails when it is unboxed.
					return (Boolean)obj;
			} catch (SerializationException e) {
				throw new RestApiException();
			}
			}
		
}
