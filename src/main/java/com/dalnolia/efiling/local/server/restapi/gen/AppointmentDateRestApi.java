/*
 * Client for an appointment date REST service with a single call that updates the appointment date
 * for a case and attorney. The constructor signs requests through an AES cipher made from the
 * secret key, together with the access key. The call writes both ids into the query, POSTs it
 * through getHttpExecute, logs the URL and reply, and decodes the reply. A decoded
 * CourtViewEFilingException is rethrown as the declared checked exception; any other value is
 * returned as a boolean.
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

public  class AppointmentDateRestApi {


	private HttpExecute httpExecute = new HttpExecuteImpl();
	private  SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private  SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private  SerializationReader serializationReader = new HttpSerializationStreamReader();

	private  RestApiLogger loggerRestApi = new RestApiLoggerImpl();

    private String hostUrl ;
    private String restApiUrl ;

	private Cipher cipher;
	private CredentialWriter credentialWriter;
	private HttpHeaderWriter headerWriter ;
    
    /**
     * The base always gains a trailing slash, giving "h/_api/appointmentDate/" for hostUrl "h", so
     * the call posts to its "update" path under that base.
     */
    public AppointmentDateRestApi(String hostUrl, String accessKey, String secretKey) {
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl + "/_api/appointmentDate";
		if(!restApiUrl.endsWith("/")){
		  this.restApiUrl = restApiUrl +"/";	
		}

		cipher = new SecretKeyAESCipher(secretKey);
		credentialWriter =new AccessKeyRestCredentialWriter(cipher, accessKey);
		headerWriter = new RestHttpHeaderWriter(credentialWriter);
	}

    
	protected HttpExecute getHttpExecute() {
      return this.httpExecute ; 
    }



  public  boolean updateAppointmentDate(int caseId,int attorneyId)  throws CourtViewEFilingException {
    String _url =restApiUrl + "update";
    try {
     // caseId and then attorneyId are written as "int" pairs. With 12 and 7, the query carries the
     // writer's text for caseId=12 followed by attorneyId=7.
     serializationWriter.writeString("caseId=");
     serializationWriter.serialize(caseId,"int");
     serializationWriter.writeString("attorneyId=");
     serializationWriter.serialize(attorneyId,"int");
    } catch (SerializationException e) {
       throw new RestApiException();
    }
    _url =_url + "?" + serializationWriter.toString();
	 serializationWriter.close();
	 String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
	 loggerRestApi.info("_url :: " +  _url);
	 loggerRestApi.info("response_ :: " + response_);
	 try {
        // The decoded object is tested against CourtViewEFilingException before the Boolean cast.
        // A server-side exception object therefore reaches the caller as that checked exception
        // instead of failing the cast.
        Class<CourtViewEFilingException> c = CourtViewEFilingException.class;
        Object obj = serializationReader.deserialize("boolean",response_);
        if(c.isAssignableFrom(obj.getClass())){

         throw (CourtViewEFilingException) obj;
        }
        return (Boolean) obj;
       
     } catch (SerializationException e) {
       throw new RestApiException();
     }
  }


 
}
