/*
 * Signed client for the calendar-event endpoints under hostUrl/_api/calendarevent/. Two GET calls
 * load a CalendarEventList for an attorney or a judge between a start and an end date, and one
 * POST stores a result code for an event and returns the server's int reply. Authentication
 * headers come from an access key plus an AES cipher over the secret key, built once in the
 * constructor. Each method writes its parameters into the shared writer, reads its text into the
 * URL, closes it, executes the request, logs, and deserializes, in that order.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.CalendarEventList;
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

public class CalendareventRestApi  {
        
        private HttpExecute httpExecute = new HttpExecuteImpl();
		
		/**
		 * This single writer serves all three methods; its text must be taken before close() in
		 * each call.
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
         * For hostUrl h the base URL becomes h/_api/calendarevent/, with the trailing slash always
         * added.
         */
        public CalendareventRestApi(String hostUrl, String accessKey, String secretKey) {        		
        	
        	this.hostUrl = hostUrl;
        	this.restApiUrl = this.hostUrl + "/_api/" + "calendarevent";
        	if(this.restApiUrl.endsWith("/") == false) {
        		this.restApiUrl += "/"; 
        	}
        	
        	// The cipher is built from the secret key alone and handed to the credential writer
        	// along with the access key. The header writer is then the only path by which
        	// credentials reach a request.
        	this.cipher = new SecretKeyAESCipher(secretKey);
        	
        	this.credentialWriter = new AccessKeyRestCredentialWriter(cipher, accessKey);
        	 
        	this.headerWriter = new RestHttpHeaderWriter(credentialWriter);
        	
        }
        
        
        protected HttpExecute getHttpExecute() {
        	return this.httpExecute;
        }
        
        
        /**
         * Dates travel as plain strings serialized as java.lang.String; no format is checked here,
         * so the server alone decides what start and end values it accepts.
         */
        public CalendarEventList loadAttorneyCalendar(int attorneyId, String startDate, String endDate) {

			String _url = this.restApiUrl + "loadattorneycalendar" ;

			try {
				
				this.serializationWriter.writeString("attorneyId=");
				this.serializationWriter.serialize(attorneyId, "int");
				
				this.serializationWriter.writeString("startDate=");
				this.serializationWriter.serialize(startDate, "java.lang.String");
				
				this.serializationWriter.writeString("endDate=");
				this.serializationWriter.serialize(endDate, "java.lang.String");
				
			}
			catch(SerializationException se) {
				throw new RestApiException();
			}

			_url += "?";
			_url += this.serializationWriter.toString();

			this.serializationWriter.close();

			// Sent by GET; the header set is regenerated for this request from the header writer.
			String response_ = this.getHttpExecute().executeGetRequest(_url, this.headerWriter.toHeaders());
			
			loggerRestApi.info("_url :: "+_url);
			loggerRestApi.info("response_ :: "+response_);

			try {				
				// The fully qualified type name tells the reader what to build. A result of
				// another type fails the cast with a ClassCastException, while null passes through
				// to the caller.
				Object obj = this.serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.CalendarEventList", response_);				
				return ((CalendarEventList) obj);							
			}
			catch(SerializationException se) {
                throw new RestApiException();				
			}

        }
            
        
        /**
         * Same shape as loadAttorneyCalendar, but keyed by judgeId and sent to loadcourtcalendar.
         */
        public CalendarEventList loadCourtCalendar(int judgeId, String startDate, String endDate) {

			String _url = this.restApiUrl + "loadcourtcalendar" ;

			try {
				
				this.serializationWriter.writeString("judgeId=");
				this.serializationWriter.serialize(judgeId, "int");
				
				this.serializationWriter.writeString("startDate=");
				this.serializationWriter.serialize(startDate, "java.lang.String");
				
				this.serializationWriter.writeString("endDate=");
				this.serializationWriter.serialize(endDate, "java.lang.String");
				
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
				Object obj = this.serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.CalendarEventList", response_);				
				return ((CalendarEventList) obj);							
			}
			catch(SerializationException se) {
                throw new RestApiException();				
			}

        }
            
        
        /**
         * Posts an event's result code and returns the int the server replies with; eventId is a
         * long and is serialized with the long type name.
         */
        public int updateCalendarEventResult(long eventId, String resultCode) {

			String _url = this.restApiUrl + "updateresult" ;

			try {
				
				this.serializationWriter.writeString("eventId=");
				this.serializationWriter.serialize(eventId, "long");
				
				this.serializationWriter.writeString("resultCode=");
				this.serializationWriter.serialize(resultCode, "java.lang.String");
				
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
				// Unboxing via intValue() means a null result from the reader ends in a
				// NullPointerException rather than a default value.
				Object obj = this.serializationReader.deserialize("int", response_);				
				return ((Integer) obj).intValue();							
			}
			catch(SerializationException se) {
                throw new RestApiException();				
			}

        }
            
        
          
					
}
