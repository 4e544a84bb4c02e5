/*
 * Client for the "_api/filingBilling" endpoint of a given web application URL, offering a
 * sheriff-fee check and a total-amount lookup. Each method writes "name=" keys and serialized
 * values into the one shared serializationWriter. It then appends the writer's text to the
 * endpoint URL as a query string, closes the writer, and sends a GET through getHttpExecute with
 * headers from the anonymous credential header writer. The URL and raw response are logged, and
 * the response is deserialized by type name. Any SerializationException on either side becomes a
 * RestApiException with no message or cause.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.FilingBillingAmount;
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

public class FilingBillingRestApi {

  /**
   * Read only through getHttpExecute, so a subclass overriding that method replaces the executor
   * for every call.
   */
  private HttpExecute httpExecute = new HttpExecuteImpl();
  /**
   * Each method writes its parameters into this writer, copies its text into the URL and closes it
   * before the request is sent.
   */
  private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
  private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
  private SerializationReader serializationReader = new HttpSerializationStreamReader();
  private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
  private String hostUrl;
  private String restApiUrl;
  private CredentialWriter credentialWriter;
  private HttpHeaderWriter headerWriter;

  public FilingBillingRestApi(String webAppUrl) {
    this.hostUrl = webAppUrl;
    this.restApiUrl = hostUrl + "/_api/filingBilling";
    if(! restApiUrl.endsWith("/")) {
      restApiUrl+="/"; 
    }
    credentialWriter = new AnonymousRestApiCredentialWriter();
    headerWriter = new AnoRestHttpHeaderWriter(credentialWriter);
  }

  protected HttpExecute getHttpExecute() {
    return httpExecute;
  }

  public boolean checkSheriffFee(String caseNumber) {
    String _url = restApiUrl + "check/sherifffee";
    try {
      String key1_ = "caseNumber=";
      serializationWriter.writeString(key1_);
      serializationWriter.serialize(caseNumber, "java.lang.String");
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
    _url += "?" + serializationWriter.toString();
    serializationWriter.close();
    // The request goes out only after close, since the query text was already copied into _url;
    // logging runs only once this call returns.
    String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
    loggerRestApi.info("_url :: " + _url);
    loggerRestApi.info("response_ :: " + response_);
    try {
      // The reader's result for "boolean" is cast to Boolean and unboxed on return, so a null
      // result would throw NullPointerException rather than RestApiException.
      Object resObj_ = serializationReader.deserialize("boolean", response_);
      return (Boolean)resObj_;
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
  }

  public FilingBillingAmount populateFilingBilling(String startDate, int rangeInDays) {
    String _url = restApiUrl + "get/totalamount";
    try {
      String key1_ = "startDate=";
      serializationWriter.writeString(key1_);
      serializationWriter.serialize(startDate, "java.lang.String");
      String key2_ = "rangeInDays=";
      serializationWriter.writeString(key2_);
      serializationWriter.serialize(rangeInDays, "int");
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
    _url += "?" + serializationWriter.toString();
    serializationWriter.close();
    String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
    loggerRestApi.info("_url :: " + _url);
    loggerRestApi.info("response_ :: " + response_);
    try {
      Object resObj_ = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.FilingBillingAmount", response_);
      return (FilingBillingAmount)resObj_;
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
  }


}
