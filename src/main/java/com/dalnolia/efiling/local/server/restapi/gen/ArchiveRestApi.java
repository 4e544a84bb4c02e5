/*
 * Client for an archive REST service that archives or unarchives the queued events named in one
 * string. It uses an anonymous credential writer, so the constructor takes only the host. Both
 * calls write queuedEventIds into the shared serialization writer, close it and POST the query
 * through getHttpExecute with fresh headers. Each then logs the full URL and reply and decodes the
 * reply as a String.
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

public  class ArchiveRestApi {


	private HttpExecute httpExecute = new HttpExecuteImpl();
	private  SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
	private  SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
	private  SerializationReader serializationReader = new HttpSerializationStreamReader();

	private  RestApiLogger loggerRestApi = new RestApiLoggerImpl();

    private String hostUrl ;
    private String restApiUrl ;

	private CredentialWriter credentialWriter;
	private HttpHeaderWriter headerWriter ;
    
    /**
     * The base always gains a trailing slash, so hostUrl "h" gives "h/_api/archive/", and the
     * calls post to "h/_api/archive/unarchive" and "h/_api/archive/archive".
     */
    public ArchiveRestApi(String hostUrl) {
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl + "/_api/archive";
		if(!restApiUrl.endsWith("/")){
		  this.restApiUrl = restApiUrl +"/";	
		}

		credentialWriter =new AnonymousRestApiCredentialWriter();
		headerWriter = new AnoRestHttpHeaderWriter(credentialWriter);
	}

    
	protected HttpExecute getHttpExecute() {
      return this.httpExecute ; 
    }



  /**
   * queuedEventIds is passed to the serializer as one String pair, so the caller must already have
   * joined several ids in the form the server reads.
   */
  public  String unArchive(String queuedEventIds){
    String _url =restApiUrl + "unarchive";
    try {
     serializationWriter.writeString("queuedEventIds=");
     serializationWriter.serialize(queuedEventIds,"java.lang.String");
    } catch (SerializationException e) {
       throw new RestApiException();
    }
    _url =_url + "?" + serializationWriter.toString();
	 serializationWriter.close();
	 String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
	 // The full _url, ids included, is logged here, whereas the admin login client logs only its
	 // base path.
	 loggerRestApi.info("_url :: " +  _url);
	 loggerRestApi.info("response_ :: " + response_);
	 try {
        Object obj = serializationReader.deserialize("java.lang.String",response_);
      
        return (String) obj;
       
     } catch (SerializationException e) {
       throw new RestApiException();
     }
  }


  /**
   * Mirrors unArchive apart from the "archive" path; both return the server's reply decoded as a
   * String.
   */
  public  String archive(String queuedEventIds){
    String _url =restApiUrl + "archive";
    try {
     serializationWriter.writeString("queuedEventIds=");
     serializationWriter.serialize(queuedEventIds,"java.lang.String");
    } catch (SerializationException e) {
       throw new RestApiException();
    }
    _url =_url + "?" + serializationWriter.toString();
	 serializationWriter.close();
	 String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
	 loggerRestApi.info("_url :: " +  _url);
	 loggerRestApi.info("response_ :: " + response_);
	 try {
        Object obj = serializationReader.deserialize("java.lang.String",response_);
      
        return (String) obj;
       
     } catch (SerializationException e) {
       throw new RestApiException();
     }
  }


 
}
