/*
 * Client for the "_api/filingDocketEntry" endpoint of a given web application URL, with a single
 * insert operation. The whole FilingDocketEntry is serialized into the query string after
 * "filingDocketEntry=", and the writer is closed. A POST with no body argument then goes out
 * through getHttpExecute with anonymous-credential headers. The URL and response text are logged,
 * and the response is deserialized as an Integer; serialization failures in either direction
 * surface as RestApiException without a cause.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.FilingDocketEntry;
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

public class FilingDocketEntryRestApi {

  private HttpExecute httpExecute = new HttpExecuteImpl();
  private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
  private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
  private SerializationReader serializationReader = new HttpSerializationStreamReader();
  private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
  private String hostUrl;
  private String restApiUrl;
  private CredentialWriter credentialWriter;
  private HttpHeaderWriter headerWriter;

  public FilingDocketEntryRestApi(String webAppUrl) {
    this.hostUrl = webAppUrl;
    this.restApiUrl = hostUrl + "/_api/filingDocketEntry";
    if(! restApiUrl.endsWith("/")) {
      restApiUrl+="/"; 
    }
    credentialWriter = new AnonymousRestApiCredentialWriter();
    headerWriter = new AnoRestHttpHeaderWriter(credentialWriter);
  }

  protected HttpExecute getHttpExecute() {
    return httpExecute;
  }

  public java.lang.Integer insertFilingDocketEntry(FilingDocketEntry filingDocketEntry) {
    // The final URL is this path, then "?" and the writer's text, whose first key is
    // "filingDocketEntry=".
    String _url = restApiUrl + "insert";
    try {
      String key1_ = "filingDocketEntry=";
      serializationWriter.writeString(key1_);
      serializationWriter.serialize(filingDocketEntry, "com.dalnolia.gwt.efilingcore.shared.FilingDocketEntry");
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
    _url += "?" + serializationWriter.toString();
    serializationWriter.close();
    // Although this is a POST, the entry travels in the query string; the writer is already closed
    // at this point.
    String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
    loggerRestApi.info("_url :: " + _url);
    loggerRestApi.info("response_ :: " + response_);
    try {
      // If the reader yields null, null is returned, since casting to Integer does not unbox.
      Object resObj_ = serializationReader.deserialize("java.lang.Integer", response_);
      return (java.lang.Integer)resObj_;
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
  }


}
