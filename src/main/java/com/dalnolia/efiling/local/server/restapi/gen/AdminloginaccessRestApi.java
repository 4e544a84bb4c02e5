/*
 * Client for an admin login access REST service that creates a login URL, records an access,
 * checks session ids and logs a session out. The constructor uses an anonymous credential writer
 * and takes no access key or secret. Each call builds its query in the shared serialization
 * writer, closes it and sends a GET or POST through getHttpExecute. Every call except
 * createAdminLoginAccess then logs and decodes the reply.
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

public  class AdminloginaccessRestApi {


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
     * Only the host is needed. The base always gains a trailing slash, so hostUrl "h" gives
     * "h/_api/adminloginaccess/".
     */
    public AdminloginaccessRestApi(String hostUrl) {
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl + "/_api/adminloginaccess";
		if(!restApiUrl.endsWith("/")){
		  this.restApiUrl = restApiUrl +"/";	
		}

		// The anonymous credential writer and its matching header writer are built once and
		// reused; toHeaders is called afresh for each request.
		credentialWriter =new AnonymousRestApiCredentialWriter();
		headerWriter = new AnoRestHttpHeaderWriter(credentialWriter);
	}

    
	protected HttpExecute getHttpExecute() {
      return this.httpExecute ; 
    }



  /**
   * Writes four pairs into the query in the order sid, login, app, trafficId and POSTs it with no
   * body. The reply is decoded as a String and returned.
   */
  public  String createUrl(String sid,String login,String app,String trafficId){
    String _url =restApiUrl + "createurl";
    try {
     serializationWriter.writeString("sid=");
     serializationWriter.serialize(sid,"java.lang.String");
     serializationWriter.writeString("login=");
     serializationWriter.serialize(login,"java.lang.String");
     serializationWriter.writeString("app=");
     serializationWriter.serialize(app,"java.lang.String");
     serializationWriter.writeString("trafficId=");
     serializationWriter.serialize(trafficId,"java.lang.String");
    } catch (SerializationException e) {
       throw new RestApiException();
    }
    _url =_url + "?" + serializationWriter.toString();
	 serializationWriter.close();
	 String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
	 // The log line names only the base endpoint, not _url, so the query values written above do
	 // not appear in the log output.
	 loggerRestApi.info("_url :: " +  restApiUrl + "createurl");
	 loggerRestApi.info("response_ :: " + response_);
	 try {
        Object obj = serializationReader.deserialize("java.lang.String",response_);
      
        return (String) obj;
       
     } catch (SerializationException e) {
       throw new RestApiException();
     }
  }


  /**
   * POSTs sid to the "logout" path. The reply is decoded as java.lang.Boolean and returned boxed,
   * with no unboxing to a primitive.
   */
  public  Boolean logoutAs(String sid){
    String _url =restApiUrl + "logout";
    try {
     serializationWriter.writeString("sid=");
     serializationWriter.serialize(sid,"java.lang.String");
    } catch (SerializationException e) {
       throw new RestApiException();
    }
    _url =_url + "?" + serializationWriter.toString();
	 serializationWriter.close();
	 String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
	 loggerRestApi.info("_url :: " +  restApiUrl + "logout");
	 loggerRestApi.info("response_ :: " + response_);
	 try {
        Object obj = serializationReader.deserialize("java.lang.Boolean",response_);
      
        return (Boolean) obj;
       
     } catch (SerializationException e) {
       throw new RestApiException();
     }
  }


  /**
   * POSTs sid and requestorlogin to "createadminloginaccess" and discards the response, so nothing
   * is logged or decoded. Only a serialization failure or an exception thrown by the executor
   * reaches the caller.
   */
  public  void createAdminLoginAccess(String sid,String requestorlogin){
    String _url =restApiUrl + "createadminloginaccess";
    try {
     serializationWriter.writeString("sid=");
     serializationWriter.serialize(sid,"java.lang.String");
     serializationWriter.writeString("requestorlogin=");
     serializationWriter.serialize(requestorlogin,"java.lang.String");
    } catch (SerializationException e) {
       throw new RestApiException();
    }
    _url =_url + "?" + serializationWriter.toString();
	 serializationWriter.close();
	 getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
  }


  /**
   * Checks a session id with a GET to "verifysid". The response is decoded as java.lang.Boolean
   * and returned boxed.
   */
  public  Boolean verifySid(String sid){
    String _url =restApiUrl + "verifysid";
    try {
     serializationWriter.writeString("sid=");
     serializationWriter.serialize(sid,"java.lang.String");
    } catch (SerializationException e) {
       throw new RestApiException();
    }
    _url =_url + "?" + serializationWriter.toString();
	 serializationWriter.close();
	 String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
	 loggerRestApi.info("_url :: " +  restApiUrl + "verifysid");
	 loggerRestApi.info("response_ :: " + response_);
	 try {
        Object obj = serializationReader.deserialize("java.lang.Boolean",response_);
      
        return (Boolean) obj;
       
     } catch (SerializationException e) {
       throw new RestApiException();
     }
  }


  /**
   * Identical to verifySid except for the "verifyandroidsid" path, so the server alone decides how
   * the two checks differ.
   */
  public  Boolean verifyAndroidSid(String sid){
    String _url =restApiUrl + "verifyandroidsid";
    try {
     serializationWriter.writeString("sid=");
     serializationWriter.serialize(sid,"java.lang.String");
    } catch (SerializationException e) {
       throw new RestApiException();
    }
    _url =_url + "?" + serializationWriter.toString();
	 serializationWriter.close();
	 String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
	 loggerRestApi.info("_url :: " +  restApiUrl + "verifyandroidsid");
	 loggerRestApi.info("response_ :: " + response_);
	 try {
        Object obj = serializationReader.deserialize("java.lang.Boolean",response_);
      
        return (Boolean) obj;
       
     } catch (SerializationException e) {
       throw new RestApiException();
     }
  }


 
}
