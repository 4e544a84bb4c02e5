/*
 * Client for the "_api/filing" endpoint of a given web application URL, sending CourtFiling
 * objects through several POST operations. Five methods share one pattern: the filing is written
 * as body content into the shared serializationWriter, and the writer's text is still appended as
 * a query string. The body is then taken with getBody and posted, and only afterwards is the
 * writer closed; the response is logged and deserialized into a CourtFiling. submitCourtFilingAll
 * posts an Integer the same way but ignores the response. insertCourtNewFiling puts a filing and
 * two ids in the query string and posts with no body argument. SerializationException always
 * becomes RestApiException.
 */
package com.dalnolia.efiling.local.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.filing.CourtFiling;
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

public class FilingRestApi {

  /**
   * Reached only via getHttpExecute, which a subclass can override to swap the executor for every
   * operation.
   */
  private HttpExecute httpExecute = new HttpExecuteImpl();
  /**
   * Holds either query text or body content for the call in progress; on its normal path each
   * method closes it once the URL text or body has been read.
   */
  private SerializationWriter serializationWriter = new HttpRequestSerializationWriter();
  private SerializationWriter serializationObjWriter = new HttpRequestSerializationWriter();
  private SerializationReader serializationReader = new HttpSerializationStreamReader();
  private RestApiLogger loggerRestApi = new RestApiLoggerImpl();
  private String hostUrl;
  private String restApiUrl;
  private CredentialWriter credentialWriter;
  private HttpHeaderWriter headerWriter;

  public FilingRestApi(String webAppUrl) {
    this.hostUrl = webAppUrl;
    this.restApiUrl = hostUrl + "/_api/filing";
    if(! restApiUrl.endsWith("/")) {
      restApiUrl+="/"; 
    }
    credentialWriter = new AnonymousRestApiCredentialWriter();
    headerWriter = new AnoRestHttpHeaderWriter(credentialWriter);
  }

  protected HttpExecute getHttpExecute() {
    return httpExecute;
  }

  public CourtFiling storeCourtDocuments(CourtFiling courtfiling) {
    String _url = restApiUrl + "store/courtfiling/document";
    try {
      // The filing goes into the body rather than after a "name=" key, unlike insertCourtNewFiling
      // below.
      serializationWriter.writeObjectAsBodyContent(courtfiling);
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
    // The writer's text is appended even in body mode, so whatever it yields after
    // writeObjectAsBodyContent ends up in the URL.
    _url += "?" + serializationWriter.toString();
    String response_ = getHttpExecute().executePostWithBodyRequest(serializationWriter.getBody(), _url, headerWriter.toHeaders());
    // Closed only after getBody was read for the request; the query-only methods close before
    // sending because their text is already copied into _url.
    serializationWriter.close();
    loggerRestApi.info("_url :: " + _url);
    loggerRestApi.info("response_ :: " + response_);
    try {
      // The returned CourtFiling is built from the response text, not taken from the argument.
      Object resObj_ = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.filing.CourtFiling", response_);
      return (CourtFiling)resObj_;
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
  }

  public CourtFiling submitCourtFiling(CourtFiling courtfiling) {
    String _url = restApiUrl + "submit/courtfiling";
    try {
      serializationWriter.writeObjectAsBodyContent(courtfiling);
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
    _url += "?" + serializationWriter.toString();
    // Same body-then-close order as storeCourtDocuments; only the "submit/courtfiling" path
    // differs.
    String response_ = getHttpExecute().executePostWithBodyRequest(serializationWriter.getBody(), _url, headerWriter.toHeaders());
    serializationWriter.close();
    loggerRestApi.info("_url :: " + _url);
    loggerRestApi.info("response_ :: " + response_);
    try {
      Object resObj_ = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.filing.CourtFiling", response_);
      return (CourtFiling)resObj_;
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
  }

  public CourtFiling createCourtDocket(CourtFiling courtfiling) {
    String _url = restApiUrl + "create/courtfiling/docket";
    try {
      serializationWriter.writeObjectAsBodyContent(courtfiling);
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
    _url += "?" + serializationWriter.toString();
    // Posted to "create/courtfiling/docket" with the same write, getBody and close sequence.
    String response_ = getHttpExecute().executePostWithBodyRequest(serializationWriter.getBody(), _url, headerWriter.toHeaders());
    serializationWriter.close();
    loggerRestApi.info("_url :: " + _url);
    loggerRestApi.info("response_ :: " + response_);
    try {
      Object resObj_ = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.filing.CourtFiling", response_);
      return (CourtFiling)resObj_;
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
  }

  public CourtFiling processCourtFilingDocument(CourtFiling courtfiling) {
    String _url = restApiUrl + "process/courtfiling/document";
    try {
      serializationWriter.writeObjectAsBodyContent(courtfiling);
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
    _url += "?" + serializationWriter.toString();
    String response_ = getHttpExecute().executePostWithBodyRequest(serializationWriter.getBody(), _url, headerWriter.toHeaders());
    serializationWriter.close();
    loggerRestApi.info("_url :: " + _url);
    loggerRestApi.info("response_ :: " + response_);
    try {
      Object resObj_ = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.filing.CourtFiling", response_);
      return (CourtFiling)resObj_;
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
  }

  public CourtFiling validateCourtFiling(CourtFiling courtfiling) {
    String _url = restApiUrl + "validate/courtfiling";
    try {
      serializationWriter.writeObjectAsBodyContent(courtfiling);
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
    _url += "?" + serializationWriter.toString();
    String response_ = getHttpExecute().executePostWithBodyRequest(serializationWriter.getBody(), _url, headerWriter.toHeaders());
    serializationWriter.close();
    loggerRestApi.info("_url :: " + _url);
    loggerRestApi.info("response_ :: " + response_);
    try {
      Object resObj_ = serializationReader.deserialize("com.dalnolia.gwt.efilingcore.shared.filing.CourtFiling", response_);
      return (CourtFiling)resObj_;
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
  }

  public void submitCourtFilingAll(java.lang.Integer integer) {
    String _url = restApiUrl + "submit/courtfilingall";
    try {
      // The Integer is written as body content just like a filing, and a null argument is passed
      // to the writer unchanged.
      serializationWriter.writeObjectAsBodyContent(integer);
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
    _url += "?" + serializationWriter.toString();
    // The response is discarded without logging or deserializing, so the caller gets nothing back
    // from the server reply.
    getHttpExecute().executePostWithBodyRequest(serializationWriter.getBody(), _url, headerWriter.toHeaders());
    serializationWriter.close();
  }

  public java.lang.Integer insertCourtNewFiling(CourtFiling courtFiling, java.lang.Long filingDocketEntryId, java.lang.Long docketEntryId) {
    // Everything here travels in the query string, in this order: the serialized CourtFiling after
    // "courtFiling=", then "filingDocketEntryId=" and "docketEntryId=", each key followed by its
    // value.
    String _url = restApiUrl + "insert/courtfiling";
    try {
      String key1_ = "courtFiling=";
      serializationWriter.writeString(key1_);
      serializationWriter.serialize(courtFiling, "com.dalnolia.gwt.efilingcore.shared.filing.CourtFiling");
      String key2_ = "filingDocketEntryId=";
      serializationWriter.writeString(key2_);
      serializationWriter.serialize(filingDocketEntryId, "java.lang.Long");
      String key3_ = "docketEntryId=";
      serializationWriter.writeString(key3_);
      serializationWriter.serialize(docketEntryId, "java.lang.Long");
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
    _url += "?" + serializationWriter.toString();
    serializationWriter.close();
    // POST with no body argument; the writer was already closed because its text is copied into
    // _url.
    String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
    loggerRestApi.info("_url :: " + _url);
    loggerRestApi.info("response_ :: " + response_);
    try {
      // Cast to a boxed Integer, so if the reader yields null, null is returned without unboxing.
      Object resObj_ = serializationReader.deserialize("java.lang.Integer", response_);
      return (java.lang.Integer)resObj_;
    } catch (SerializationException ex_) {
      throw new RestApiException();
    }
  }


}
