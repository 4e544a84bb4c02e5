/*
 * Client for the "_api/filingEvent" endpoint of a given web application URL that looks up a
 * FilingDate for an event id. The id is written after "eventId=" into the shared
 * serializationWriter, and the writer's text becomes the query string of a GET to "filingdate".
 * The writer is closed before sending, and headers come from an anonymous credential writer. The
 * URL and raw response are logged, and the response is deserialized by type name, with
 * SerializationException mapped to RestApiException.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.FilingDate;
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

public class FilingEventRestApi {

  private HttpExecute httpExecute = new HttpExecuteImpl();
  private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
  private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
  private SerializationReader serializationReader = new HttpSerializationStreamReader();
  private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
  private String hostUrl;
  private String restApiUrl;
  private CredentialWriter credentialWriter;
  private HttpHeaderWriter headerWriter;

  public FilingEventRestApi(String webAppUrl) {
    this.hostUrl = webAppUrl;
    this.restApiUrl = hostUrl + "/_api/filingEvent";
    if(! restApiUrl.endsWith("/")) {
      restApiUrl+="/"; 
    }
    credentialWriter = new AnonymousRestApiCredentialWriter();
    headerWriter = new AnoRestHttpHeaderWriter(credentialWriter);
  }

  protected HttpExecute getHttpExecute() {
    return httpExecute;
  }

  public FilingDate populateFilingDateForEventId(java.lang.Long eventId) {
    String _url = restApiUrl + "filingdate";
    try {
      String key1_ = "eventId=";
      serializationWriter.writeString(key1_);
      // The Long is serialized under its boxed type name "java.lang.Long", and a null eventId is
      // handed to the writer as is.
      serializationWriter.serialize(eventId, "java.lang.Long");
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
    _url += "?" + serializationWriter.toString();
    serializationWriter.close();
    // Goes through getHttpExecute, so a subclass may supply another executor; the URL and response
    // are logged only after the call returns.
    String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
    loggerRestApi.info("_url :: " + _url);
    loggerRestApi.info("response_ :: " + response_);
    try {
      Object resObj_ = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.FilingDate", response_);
      return (FilingDate)resObj_;
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
  }


}
