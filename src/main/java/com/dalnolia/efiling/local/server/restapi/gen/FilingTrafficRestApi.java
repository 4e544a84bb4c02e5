/*
 * Client for the "_api/filingTraffic" endpoint of a given web application URL. It returns
 * FilingTrafficCount results for successful filings overall, successful filings per case type, and
 * failed filings. Each method writes "name=" keys and serialized values into the shared
 * serializationWriter in parameter order, copies the writer's text into the URL as a query string
 * and closes the writer. It then sends a GET through getHttpExecute with anonymous-credential
 * headers. The URL and raw response are logged after the call, and the response is deserialized as
 * a FilingTrafficCount; SerializationException on either side becomes RestApiException.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.FilingTrafficCount;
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

public class FilingTrafficRestApi {

  /**
   * Accessed through the protected getHttpExecute, so overriding that method redirects all three
   * queries.
   */
  private HttpExecute httpExecute = new HttpExecuteImpl();
  private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
  private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
  private SerializationReader serializationReader = new HttpSerializationStreamReader();
  private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
  private String hostUrl;
  private String restApiUrl;
  private CredentialWriter credentialWriter;
  private HttpHeaderWriter headerWriter;

  public FilingTrafficRestApi(String webAppUrl) {
    this.hostUrl = webAppUrl;
    this.restApiUrl = hostUrl + "/_api/filingTraffic";
    if(! restApiUrl.endsWith("/")) {
      restApiUrl+="/"; 
    }
    credentialWriter = new AnonymousRestApiCredentialWriter();
    headerWriter = new AnoRestHttpHeaderWriter(credentialWriter);
  }

  protected HttpExecute getHttpExecute() {
    return httpExecute;
  }

  public FilingTrafficCount populateTotalSuccessfulFilings(String startDate, int rangeInDays) {
    // The query order is startDate then rangeInDays, each written as "key=" followed by its
    // serialized value; rangeInDays is autoboxed but tagged with the type name "int".
    String _url = restApiUrl + "getcount/successfulfilings";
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
      Object resObj_ = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.FilingTrafficCount", response_);
      return (FilingTrafficCount)resObj_;
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
  }

  public FilingTrafficCount populateTotalSuccessfulFilingsPerCaseType(String caseType, String startDate, int rangeInDays) {
    // Same as the overall count but with caseType written first, so the query order is caseType,
    // startDate, rangeInDays.
    String _url = restApiUrl + "getcount/successfulfilingspercasetype";
    try {
      String key1_ = "caseType=";
      serializationWriter.writeString(key1_);
      serializationWriter.serialize(caseType, "java.lang.String");
      String key2_ = "startDate=";
      serializationWriter.writeString(key2_);
      serializationWriter.serialize(startDate, "java.lang.String");
      String key3_ = "rangeInDays=";
      serializationWriter.writeString(key3_);
      serializationWriter.serialize(rangeInDays, "int");
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
    _url += "?" + serializationWriter.toString();
    serializationWriter.close();
    // Sent only after close, since the query text was already copied into _url on the line above.
    String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
    loggerRestApi.info("_url :: " + _url);
    loggerRestApi.info("response_ :: " + response_);
    try {
      // Read as FilingTrafficCount by its fully qualified name. A reader failure is rethrown as
      // RestApiException without the original cause, so the response logged above is where the
      // received text can be seen.
      Object resObj_ = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.FilingTrafficCount", response_);
      return (FilingTrafficCount)resObj_;
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
  }

  public FilingTrafficCount populateTotalFailedFilings(String startDate, int rangeInDays) {
    // Parameters match populateTotalSuccessfulFilings; only the "getcount/failedfilings" path
    // differs.
    String _url = restApiUrl + "getcount/failedfilings";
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
    // Logging follows the call, so if the request throws, this method logs nothing.
    String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
    loggerRestApi.info("_url :: " + _url);
    loggerRestApi.info("response_ :: " + response_);
    try {
      Object resObj_ = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.FilingTrafficCount", response_);
      return (FilingTrafficCount)resObj_;
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
  }


}
