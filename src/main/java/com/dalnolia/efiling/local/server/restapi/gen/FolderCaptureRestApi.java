/*
 * Calls the folder-capture endpoint of a remote REST service to fetch a DocumentList for a case
 * number. The constructor fixes the base URL and builds the signing chain that every request uses:
 * the secret key goes into an AES cipher, the cipher and access key go into a credential writer,
 * and that writer feeds the header writer. The request method builds its query text in a writer
 * field shared by the instance, sends a GET with fresh headers, and turns the response text back
 * into a typed object.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.filing.DocumentList;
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

public class FolderCaptureRestApi {

	/**
	 * Requests go through getHttpExecute rather than this field, so a subclass that overrides the
	 * getter changes how every call is sent.
	 */
	private HttpExecute httpExecute = new HttpExecuteImpl();
	/**
	 * Holds the query text of the call in progress; the method writes into it, reads it with
	 * toString and then closes it, in that order.
	 */
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
	private String hostUrl ;
	private String restApiUrl ;
	private Cipher cipher ;
	private CredentialWriter credentialWriter ;
	private HttpHeaderWriter headerWriter ;
	
	public FolderCaptureRestApi(
		String hostUrl,
		String accessKey,
		String secretKey 
	){
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl+"/_api/folderCapture" ;
		if (!restApiUrl.endsWith("/")){
			restApiUrl = restApiUrl+"/" ;
		}

		// Each link in the signing chain takes the previous one, so the cipher must exist before
		// the credential writer and the header writer.
		this.cipher = new SecretKeyAESCipher(secretKey) ;
		this.credentialWriter = new AccessKeyRestCredentialWriter(cipher,accessKey) ;
		this.headerWriter = new RestHttpHeaderWriter(credentialWriter) ;
	}

	protected HttpExecute getHttpExecute(){
		return httpExecute;
	}
	
	public DocumentList populateFolderCaptureDocuments(
			String caseNumber 
			){
		String _url = restApiUrl+"populate/documents";
				//applyQueries
				try {
			serializationWriter.writeString("caseNumber=");
			serializationWriter.serialize(caseNumber, "java.lang.String");
		} catch (SerializationException e) {
			// RestApiException needs no throws clause here, so the language requires it to be
			// unchecked; serialization failure stops the call before any request is sent.
			throw new RestApiException();
		}
		
				_url += ("?"+serializationWriter.toString());
				serializationWriter.close();
				
				// Both log lines run only after the GET returns, so a request that throws is never
				// logged.
				String response_ = getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
				loggerRestApi.info("_url :: "+_url);
				loggerRestApi.info("response_ :: "+response_);
				try {
					// The reader is told the target type by its fully qualified name, and text it
					// cannot read becomes RestApiException.
					Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.filing.DocumentList", response_);
					return (com.dalnolia.gwt.efilingcore.shared.filing.DocumentList)obj;
			} catch (SerializationException e) {
				throw new RestApiException();
			}
			}
		
	}
