/*
 * Client for an alias REST service that stores party aliases and reads back the aliases of a
 * party. The constructor signs requests with an AES cipher built from the secret key, together
 * with the access key. The two insert calls put an object into the request body through the shared
 * serialization writer and send it with executePostWithBodyRequest, closing the writer in a
 * finally block. The lookup call builds only a query and sends a GET. Replies are decoded with the
 * shared reader into an int or an AliasList.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.Alias;
import com.dalnolia.gwt.efilingcore.shared.AliasList;
import com.dalnolia.gwt.efilingcore.shared.Party;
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

public  class AliasRestApi {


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
     * The base always gains a trailing slash, so hostUrl "h" yields "h/_api/alias/", and paths
     * such as "insert/aliases" follow it directly.
     */
    public AliasRestApi(String hostUrl, String accessKey, String secretKey) {
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl + "/_api/alias";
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



  /**
   * The alias goes into the body, and the query string is still appended after "?" from whatever
   * text the writer holds. The int result is the decoded reply unboxed from Integer.
   */
  public  int insertPartyAlias(Alias alias){
    String _url =restApiUrl + "insert/aliases";
    try {
     serializationWriter.writeObjectAsBodyContent(alias);
    } catch (SerializationException e) {
       throw new RestApiException();
    }
    _url =_url + "?" + serializationWriter.toString();
	 String response_;
	 // The body is read with getBody before close. The finally block closes the shared writer
	 // whether the request returns or throws.
	 try {
	   response_ = getHttpExecute().executePostWithBodyRequest(serializationWriter.getBody(), _url, headerWriter.toHeaders());
	 } finally {
	   serializationWriter.close();
	 }
	 loggerRestApi.info("_url :: " +  _url);
	 loggerRestApi.info("response_ :: " + response_);
	 try {
        Object obj = serializationReader.deserialize("int",response_);
      
        return (Integer) obj;
       
     } catch (SerializationException e) {
       throw new RestApiException();
     }
  }


  /**
   * Sends the party as the body and caseId as a query pair to "insertalias". caseId is serialized
   * under the primitive type name "int", and the reply decodes to an int.
   */
  public  int insertIdntAffl(Party party,int caseId){
    String _url =restApiUrl + "insertalias";
    try {
     serializationWriter.writeObjectAsBodyContent(party);
     serializationWriter.writeString("caseId=");
     serializationWriter.serialize(caseId,"int");
    } catch (SerializationException e) {
       throw new RestApiException();
    }
    _url =_url + "?" + serializationWriter.toString();
	 String response_;
	 try {
	   response_ = getHttpExecute().executePostWithBodyRequest(serializationWriter.getBody(), _url, headerWriter.toHeaders());
	 } finally {
	   serializationWriter.close();
	 }
	 loggerRestApi.info("_url :: " +  _url);
	 loggerRestApi.info("response_ :: " + response_);
	 try {
        Object obj = serializationReader.deserialize("int",response_);
      
        return (Integer) obj;
       
     } catch (SerializationException e) {
       throw new RestApiException();
     }
  }


  /**
   * Looks up the aliases of one party with a GET. partyId is serialized as java.lang.Long, and the
   * reply is decoded by the AliasList class name and cast to it.
   */
  public  AliasList getPartyAliases(Long partyId){
    String _url =restApiUrl + "get/aliases";
    try {
     serializationWriter.writeString("partyId=");
     serializationWriter.serialize(partyId,"java.lang.Long");
    } catch (SerializationException e) {
       throw new RestApiException();
    }
    _url =_url + "?" + serializationWriter.toString();
	 // Close comes after toString, so the query text is already in _url.
	 serializationWriter.close();
	 String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
	 loggerRestApi.info("_url :: " +  _url);
	 loggerRestApi.info("response_ :: " + response_);
	 try {
        Object obj = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.AliasList",response_);
      
        return (AliasList) obj;
       
     } catch (SerializationException e) {
       throw new RestApiException();
     }
  }


 
}
