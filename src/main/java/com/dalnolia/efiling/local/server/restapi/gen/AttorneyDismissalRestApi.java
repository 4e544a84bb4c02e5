/*
 * Client for the remote attorney-dismissal endpoints. Each public method encodes its three int ids
 * as a query string and sends it, with signed credential headers, to a path under
 * hostUrl/_api/attorneyDismissal/. It then logs the URL and the raw reply and deserializes the
 * reply into a boolean. The constructor builds the base URL and the cipher, credential writer and
 * header writer chain once. The methods then share one serialization writer: within each call,
 * parameters are written, the writer's text is read into the URL, and only then is the writer
 * closed.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.server.service.CourtViewEFilingException;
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

public class AttorneyDismissalRestApi  {
        
        /**
         * Every request goes through getHttpExecute() rather than this field, so overriding that
         * accessor replaces the transport for both methods.
         */
        private HttpExecute httpExecute = new HttpExecuteImpl();
		
		/**
		 * One writer instance is reused by every method of this object, so each call must read its
		 * text before closing it.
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
        
        /**
         * Example: for hostUrl h the base becomes h/_api/attorneyDismissal/, and
         * updateAttorneyDismissal then targets h/_api/attorneyDismissal/update.
         */
        public AttorneyDismissalRestApi(String hostUrl, String accessKey, String secretKey) {        		
        	
        	this.hostUrl = hostUrl;
        	this.restApiUrl = this.hostUrl + "/_api/" + "attorneyDismissal";
        	// The resource name never ends in a slash, so this branch always runs and the base URL
        	// always ends with one.
        	if(this.restApiUrl.endsWith("/") == false) {
        		this.restApiUrl += "/"; 
        	}
        	
        	// The secret key feeds only the cipher, and the cipher together with the access key
        	// feeds the credential writer; the header writer built from them is the only one any
        	// request uses.
        	this.cipher = new SecretKeyAESCipher(secretKey);
        	
        	this.credentialWriter = new AccessKeyRestCredentialWriter(cipher, accessKey);
        	 
        	this.headerWriter = new RestHttpHeaderWriter(credentialWriter);
        	
        }
        
        
        protected HttpExecute getHttpExecute() {
        	return this.httpExecute;
        }
        
        
        /**
         * Sends the three ids by POST. The server may answer with a serialized
         * CourtViewEFilingException, which is rethrown here as a checked exception instead of a
         * boolean being returned.
         */
        public boolean updateAttorneyDismissal(int caseId, int attorneyId, int cvPartyId) throws CourtViewEFilingException {

			String _url = this.restApiUrl + "update";

			try {
				
				// Each name written here is followed by its serialized value, giving the query
				// text that is appended after the question mark below.
				this.serializationWriter.writeString("caseId=");
				this.serializationWriter.serialize(caseId, "int");
				
				this.serializationWriter.writeString("attorneyId=");
				this.serializationWriter.serialize(attorneyId, "int");
				
				this.serializationWriter.writeString("cvPartyId=");
				this.serializationWriter.serialize(cvPartyId, "int");
				
			}
			catch(SerializationException se) {
				throw new RestApiException();
			}

			_url += "?";
			_url += this.serializationWriter.toString();

			// The writer's text has already been copied into _url, so closing it here loses
			// nothing this call needs.
			this.serializationWriter.close();

			// Headers are produced afresh for each request from the header writer.
			String response_ = this.getHttpExecute().executePostRequest(_url, this.headerWriter.toHeaders());
			
			// Logging comes after the request, so a call that throws during execution leaves no
			// URL in the log.
			loggerRestApi.info("_url :: "+_url);
			loggerRestApi.info("response_ :: "+response_);

			try {				
				Class<CourtViewEFilingException> c = CourtViewEFilingException.class;
				// obj.getClass() is called without a null check, so a null result from the reader
				// ends in a NullPointerException.
				Object obj = this.serializationReader.deserialize("boolean", response_);				
				if(c.isAssignableFrom(obj.getClass()) == true){
					throw (CourtViewEFilingException) obj;
				}
				else{
					return ((Boolean) obj).booleanValue();
				}			
				
			}catch(SerializationException se) {
                throw new RestApiException();				
			}

        }
            
        
        /**
         * Same query as updateAttorneyDismissal, but sent by GET. There is no check for a
         * server-sent exception here, so any non-Boolean result fails the cast with a
         * ClassCastException.
         */
        public boolean isAttorneyDismissed(int caseId, int attorneyId, int cvPartyId) {

			String _url = this.restApiUrl + "isdismissed" ;

			try {
				
				this.serializationWriter.writeString("caseId=");
				this.serializationWriter.serialize(caseId, "int");
				
				this.serializationWriter.writeString("attorneyId=");
				this.serializationWriter.serialize(attorneyId, "int");
				
				this.serializationWriter.writeString("cvPartyId=");
				this.serializationWriter.serialize(cvPartyId, "int");
				
			}
			catch(SerializationException se) {
				throw new RestApiException();
			}

			_url += "?";
			_url += this.serializationWriter.toString();

			this.serializationWriter.close();

			String response_ = this.getHttpExecute().executeGetRequest(_url, this.headerWriter.toHeaders());
			
			loggerRestApi.info("_url :: "+_url);
			loggerRestApi.info("response_ :: "+response_);

			try {				
				Object obj = this.serializationReader.deserialize("boolean", response_);				
				return ((Boolean) obj).booleanValue();							
			}
			catch(SerializationException se) {
                throw new RestApiException();				
			}

        }
            
        
          
					
}
