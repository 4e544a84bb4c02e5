/*
 * Client for an address validation REST service that checks a state code or a zip code on the
 * server and returns the server's boolean answer. The constructor sets the endpoint base and
 * builds the signed header writer once. Each call writes its query into the shared serialization
 * writer, takes the query text and closes the writer. It then sends a GET through getHttpExecute
 * with fresh headers and decodes the reply with the shared reader.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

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

public  class AddressValidationRestApi {


	private HttpExecute httpExecute = new HttpExecuteImpl();
	/**
	 * Every call on this instance shares this writer: each method fills it, reads the query text
	 * out with toString and then closes it.
	 */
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
     * The endpoint path never ends in a slash, so the check always appends one. With hostUrl "h"
     * the base becomes "h/_api/addressValidation/", and method paths such as "validate/statecode"
     * are appended without a leading slash.
     */
    public AddressValidationRestApi(String hostUrl, String accessKey, String secretKey) {
		this.hostUrl = hostUrl;
		this.restApiUrl = hostUrl + "/_api/addressValidation";
		if(!restApiUrl.endsWith("/")){
		  this.restApiUrl = restApiUrl +"/";	
		}

		// The secret key feeds the AES cipher, which the credential writer pairs with the access
		// key. The header writer turns these credentials into request headers each time toHeaders
		// is called.
		cipher = new SecretKeyAESCipher(secretKey);
		credentialWriter =new AccessKeyRestCredentialWriter(cipher, accessKey);
		headerWriter = new RestHttpHeaderWriter(credentialWriter);
	}

    
	/**
	 * Every request goes through this getter rather than the field, so a subclass can override it
	 * to supply another executor.
	 */
	protected HttpExecute getHttpExecute() {
      return this.httpExecute ; 
    }



  /**
   * Sends stateCode as the only query pair. With "CA" the request goes to the base plus
   * "validate/statecode?", followed by the text the writer produced for the stateCode pair.
   */
  public  boolean validateIntlStateCode(String stateCode){
    String _url =restApiUrl + "validate/statecode";
    try {
     serializationWriter.writeString("stateCode=");
     serializationWriter.serialize(stateCode,"java.lang.String");
    } catch (SerializationException e) {
       throw new RestApiException();
    }
    // The query text is captured into _url before close, and close runs before the request is
    // sent.
    _url =_url + "?" + serializationWriter.toString();
	 serializationWriter.close();
	 String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
	 loggerRestApi.info("_url :: " +  _url);
	 loggerRestApi.info("response_ :: " + response_);
	 try {
        // The reader is asked for the primitive type name "boolean". The result is cast to Boolean
        // and unboxed to the return value, and a decoding failure surfaces as RestApiException.
        Object obj = serializationReader.deserialize("boolean",response_);
      
        return (Boolean) obj;
       
     } catch (SerializationException e) {
       throw new RestApiException();
     }
  }


  /**
   * Same flow as validateIntlStateCode, using the zipCode parameter and the "validate/zipcode"
   * path.
   */
  public  boolean validateIntlZipCode(String zipCode){
    String _url =restApiUrl + "validate/zipcode";
    try {
     serializationWriter.writeString("zipCode=");
     serializationWriter.serialize(zipCode,"java.lang.String");
    } catch (SerializationException e) {
       throw new RestApiException();
    }
    _url =_url + "?" + serializationWriter.toString();
	 serializationWriter.close();
	 String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
	 loggerRestApi.info("_url :: " +  _url);
	 loggerRestApi.info("response_ :: " + response_);
	 try {
        Object obj = serializationReader.deserialize("boolean",response_);
      
        return (Boolean) obj;
       
     } catch (SerializationException e) {
       throw new RestApiException();
     }
  }


 
}
