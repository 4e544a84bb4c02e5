/*
 * Calls the judgement endpoint of a remote REST service to load the Judgement for a numeric case
 * id. The constructor builds the base URL and a signing chain that runs from the secret key
 * through an AES cipher and an access-key credential writer to the header writer. The single
 * request method serializes the case id into the query, sends a signed GET and deserializes the
 * reply.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.Judgement;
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

public class JudgementRestApi {

	/**
	 * Reached through getHttpExecute, which a subclass may override to change transport.
	 */
	private HttpExecute httpExecute = new HttpExecuteImpl();
	private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private SerializationReader serializationReader = new HttpSerializationStreamReader();
	private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
	private String hostUrl ;
	private String restApiUrl ;
	/**
	 * The cipher is built from the secret key and lives for the whole instance; the credential
	 * writer holds it together with the access key.
	 */
	private Cipher cipher ;
	private CredentialWriter credentialWriter ;
	private HttpHeaderWriter headerWriter ;
	
	public JudgementRestApi(
		String hostUrl,
		String accessKey,
		String secretKey 
	){
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl+"/_api/judgement" ;
		if (!restApiUrl.endsWith("/")){
			restApiUrl = restApiUrl+"/" ;
		}

		this.cipher = new SecretKeyAESCipher(secretKey) ;
		this.credentialWriter = new AccessKeyRestCredentialWriter(cipher,accessKey) ;
		this.headerWriter = new RestHttpHeaderWriter(credentialWriter) ;
	}

	protected HttpExecute getHttpExecute(){
		return httpExecute;
	}
	
	public Judgement loadJudgement(
			int caseId 
			){
		String _url = restApiUrl+"getjudgement";
				//applyQueries
				try {
			serializationWriter.writeString("caseId=");
			// The primitive case id is serialized under the type name "int", so the writer formats
			// it as an integer value.
			serializationWriter.serialize(caseId, "int");
		} catch (SerializationException e) {
			throw new RestApiException();
		}
		
				// The query text is taken before the writer is closed; reversing these steps would
				// lose the arguments.
				_url += ("?"+serializationWriter.toString());
				serializationWriter.close();
				
				// Headers are produced per request from the credential writer, not cached in a
				// field.
				String response_ = getHttpExecute().executeGetRequest(_url,headerWriter.toHeaders());
				loggerRestApi.info("_url :: "+_url);
				loggerRestApi.info("response_ :: "+response_);
				try {
					// A reply that cannot be read as a Judgement, or a query that cannot be
					// serialized, both end as RestApiException.
					Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.Judgement", response_);
					return (com.dalnolia.gwt.efilingcore.shared.Judgement)obj;
			} catch (SerializationException e) {
				throw new RestApiException();
			}
			}
		
}
