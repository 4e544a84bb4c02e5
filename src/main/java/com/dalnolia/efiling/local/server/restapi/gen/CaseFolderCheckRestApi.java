/*
 * Anonymous client for the case-folder endpoints under hostUrl/_api/caseFolderCheck/. Two POST
 * calls register a case folder by case number, optionally tied to a bar id, and two GET calls ask
 * whether such a folder exists. Each reply is deserialized as a boxed Boolean and returned as is,
 * so if the reader yields null, the caller receives null rather than an unboxing failure.
 * Parameters pass through the single shared serialization writer, which is read and then closed
 * before the request is sent.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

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

public class CaseFolderCheckRestApi  {
        
        private HttpExecute httpExecute = new HttpExecuteImpl();
		
		/**
		 * All four methods write into this one writer and must copy its text into the URL before
		 * closing it.
		 */
		private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
		private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
		private SerializationReader serializationReader = new HttpSerializationStreamReader();
		
		private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
		
	
		private String hostUrl;
		private String restApiUrl;
		
		
		private CredentialWriter credentialWriter;
		
		private HttpHeaderWriter headerWriter;
        
        /**
         * Only the host is needed. The base URL becomes h/_api/caseFolderCheck/ for hostUrl h, and
         * headers are built from an anonymous credential writer with no key material.
         */
        public CaseFolderCheckRestApi(String hostUrl) {        		
        	
        	this.hostUrl = hostUrl;
        	this.restApiUrl = this.hostUrl + "/_api/" + "caseFolderCheck";
        	if(this.restApiUrl.endsWith("/") == false) {
        		this.restApiUrl += "/"; 
        	}
        	
        	
        	this.credentialWriter = new AnonymousRestApiCredentialWriter();
        	 
        	this.headerWriter = new AnoRestHttpHeaderWriter(credentialWriter);
        	
        }
        
        
        /**
         * Each of the four requests obtains its transport through this accessor, so an override
         * applies to all of them.
         */
        protected HttpExecute getHttpExecute() {
        	return this.httpExecute;
        }
        
        
        /**
         * Registers a folder for a case number by POST to registercasefolder and returns the
         * server's Boolean as sent.
         */
        public Boolean registerCaseFolder(String caseNumber) {

			String _url = this.restApiUrl + "registercasefolder" ;

			try {
				
				// The single parameter is written as caseNumber= followed by its String
				// serialization, giving a query such as registercasefolder?caseNumber=…
				this.serializationWriter.writeString("caseNumber=");
				this.serializationWriter.serialize(caseNumber, "java.lang.String");
				
			}
			catch(SerializationException se) {
				throw new RestApiException();
			}

			_url += "?";
			_url += this.serializationWriter.toString();

			this.serializationWriter.close();

			String response_ = this.getHttpExecute().executePostRequest(_url, this.headerWriter.toHeaders());
			
			loggerRestApi.info("_url :: "+_url);
			loggerRestApi.info("response_ :: "+response_);

			try {				
				// The reply is read as java.lang.Boolean, not boolean, which keeps a null result
				// from being unboxed.
				Object obj = this.serializationReader.deserialize("java.lang.Boolean", response_);				
				return ((Boolean) obj);							
			}
			catch(SerializationException se) {
                throw new RestApiException();				
			}

        }
            
        
        /**
         * Attorney-specific registration: barId is written before caseNumber, and the request goes
         * by POST to the attorney/registercasefolder path.
         */
        public Boolean registerAttorneyCaseFolder(String barId, String caseNumber) {

			String _url = this.restApiUrl + "attorney/registercasefolder" ;

			try {
				
				this.serializationWriter.writeString("barId=");
				this.serializationWriter.serialize(barId, "java.lang.String");
				
				this.serializationWriter.writeString("caseNumber=");
				this.serializationWriter.serialize(caseNumber, "java.lang.String");
				
			}
			catch(SerializationException se) {
				throw new RestApiException();
			}

			_url += "?";
			_url += this.serializationWriter.toString();

			this.serializationWriter.close();

			// Logging follows the request, so only calls whose execution returns leave the URL and
			// reply in the log.
			String response_ = this.getHttpExecute().executePostRequest(_url, this.headerWriter.toHeaders());
			
			loggerRestApi.info("_url :: "+_url);
			loggerRestApi.info("response_ :: "+response_);

			try {				
				Object obj = this.serializationReader.deserialize("java.lang.Boolean", response_);				
				return ((Boolean) obj);							
			}
			catch(SerializationException se) {
                throw new RestApiException();				
			}

        }
            
        
        /**
         * Read-only check sent by GET to attorney/hascasefolder, with the same two parameters in
         * the same order as registerAttorneyCaseFolder.
         */
        public Boolean populateHasAttorneyCaseFolder(String barId, String caseNumber) {

			String _url = this.restApiUrl + "attorney/hascasefolder" ;

			try {
				
				this.serializationWriter.writeString("barId=");
				this.serializationWriter.serialize(barId, "java.lang.String");
				
				this.serializationWriter.writeString("caseNumber=");
				this.serializationWriter.serialize(caseNumber, "java.lang.String");
				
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
				// A reply of another type fails the cast below with a ClassCastException; a reply
				// that cannot be deserialized becomes RestApiException.
				Object obj = this.serializationReader.deserialize("java.lang.Boolean", response_);				
				return ((Boolean) obj);							
			}
			catch(SerializationException se) {
                throw new RestApiException();				
			}

        }
            
        
        /**
         * Case-only existence check by GET to hascasefolder; it mirrors registerCaseFolder except
         * for the path and the HTTP method.
         */
        public Boolean populateHasCaseFolder(String caseNumber) {

			String _url = this.restApiUrl + "hascasefolder" ;

			try {
				
				this.serializationWriter.writeString("caseNumber=");
				this.serializationWriter.serialize(caseNumber, "java.lang.String");
				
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
				Object obj = this.serializationReader.deserialize("java.lang.Boolean", response_);				
				return ((Boolean) obj);							
			}
			catch(SerializationException se) {
                throw new RestApiException();				
			}

        }
            
        
          
					
}
