/*
 * Anonymous client for the auto-archive endpoints under hostUrl/_api/autoarchive/. Both methods
 * send year, month and day of month as int query parameters by POST, log the exchange, and return
 * the server's String reply. No key or cipher is involved, because the header writer wraps an
 * anonymous credential writer. A reply that deserializes to a RuntimeException is rethrown to the
 * caller instead of being returned.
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

public class AutoarchiveRestApi  {
        
        private HttpExecute httpExecute = new HttpExecuteImpl();
		
		/**
		 * Shared by both methods; each call writes its parameters, copies the text into the URL
		 * and closes the writer, in that order.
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
         * The host is the only input. The base URL gets the same treatment as in the signed
         * clients: for hostUrl h it is h/_api/autoarchive/.
         */
        public AutoarchiveRestApi(String hostUrl) {        		
        	
        	this.hostUrl = hostUrl;
        	this.restApiUrl = this.hostUrl + "/_api/" + "autoarchive";
        	if(this.restApiUrl.endsWith("/") == false) {
        		this.restApiUrl += "/"; 
        	}
        	
        	// The anonymous credential writer takes no key, so requests carry only what
        	// AnoRestHttpHeaderWriter derives from it.
        	this.credentialWriter = new AnonymousRestApiCredentialWriter();
        	 
        	this.headerWriter = new AnoRestHttpHeaderWriter(credentialWriter);
        	
        }
        
        
        /**
         * Both request paths call this accessor, so a subclass can substitute the HttpExecute used
         * for every call.
         */
        protected HttpExecute getHttpExecute() {
        	return this.httpExecute;
        }
        
        
        /**
         * Posts to archived/attorneyevents. The three date parts are sent as separate ints and are
         * not validated here, so any values, such as month 0 or day 40, reach the server
         * unchanged.
         */
        public String autoArchiveAllArchivedAttorneyEvent(int year, int month, int dayOfMonth) throws RuntimeException {

			String _url = this.restApiUrl + "archived/attorneyevents" ;

			try {
				
				this.serializationWriter.writeString("year=");
				this.serializationWriter.serialize(year, "int");
				
				this.serializationWriter.writeString("month=");
				this.serializationWriter.serialize(month, "int");
				
				this.serializationWriter.writeString("dayOfMonth=");
				this.serializationWriter.serialize(dayOfMonth, "int");
				
			}
			catch(SerializationException se) {
				throw new RestApiException();
			}

			// Example: year 2020, month 5, day 7 produces
			// archived/attorneyevents?year=…&month=…&dayOfMonth=…, with each value in whatever
			// form the writer's int serialization yields.
			_url += "?";
			_url += this.serializationWriter.toString();

			this.serializationWriter.close();

			String response_ = this.getHttpExecute().executePostRequest(_url, this.headerWriter.toHeaders());
			
			loggerRestApi.info("_url :: "+_url);
			loggerRestApi.info("response_ :: "+response_);

			try {				
				Class<RuntimeException> c = RuntimeException.class;
				// The reader is asked for a String, yet the result is first tested against
				// RuntimeException, because the reply can carry a server-side exception instead.
				Object obj = this.serializationReader.deserialize("java.lang.String", response_);				
				// A null result would fail here with a NullPointerException, since getClass() is
				// called before any null check.
				if(c.isAssignableFrom(obj.getClass()) == true){
					throw (RuntimeException) obj;
				}
				else{
					return ((String) obj);
				}			
				
			}catch(SerializationException se) {
                throw new RestApiException();				
			}

        }
            
        
        /**
         * Identical to the archived variant except for the active/attorneyevents path; both
         * rethrow a deserialized RuntimeException the same way.
         */
        public String autoArchiveAllActiveAttorneyEvent(int year, int month, int dayOfMonth) throws RuntimeException {

			String _url = this.restApiUrl + "active/attorneyevents" ;

			try {
				
				this.serializationWriter.writeString("year=");
				this.serializationWriter.serialize(year, "int");
				
				this.serializationWriter.writeString("month=");
				this.serializationWriter.serialize(month, "int");
				
				this.serializationWriter.writeString("dayOfMonth=");
				this.serializationWriter.serialize(dayOfMonth, "int");
				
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
				Class<RuntimeException> c = RuntimeException.class;
				Object obj = this.serializationReader.deserialize("java.lang.String", response_);				
				if(c.isAssignableFrom(obj.getClass()) == true){
					throw (RuntimeException) obj;
				}
				else{
					return ((String) obj);
				}			
				
			}catch(SerializationException se) {
                throw new RestApiException();				
			}

        }
            
        
          
					
}
