/*
 * Holds four string settings that Guice fills by field injection from named bindings, and exposes
 * getters and setters so other code can read them or replace them after injection.
 * isCloudImplementation derives a mode flag from the implementation-version setting. Guice fails
 * to build the object if any of the four named bindings is absent.
 */
package com.dalnolia.gwt.efilingcore.server.config;

import com.google.inject.Inject;
import com.google.inject.name.Named;

public class EFilingConfig {
  
  @Inject
  @Named("efilinggae.request.base.url")
  private String efilingGaeBaseUrl;  

  @Inject
  @Named("efiling.implementation.version")
  private String efilingImplementationVersion;  

  @Inject
  @Named("efiling.gae.api.v1.gs.upload")
  private String gaeGsUploadApiV1;
  
  @Inject
  @Named("upload.bucketname")
  private String storageUploadBucketName;
  
  
  public String getEfilingImplementationVersion() {
    return efilingImplementationVersion;
  }

  public void setEfilingImplementationVersion(String efilingImplementationVersion) {
    this.efilingImplementationVersion = efilingImplementationVersion;
  }

  public String getGaeGsUploadApiV1() {
    return gaeGsUploadApiV1;
  }

  public void setGaeGsUploadApiV1(String gaeGsUploadApiV1) {
    this.gaeGsUploadApiV1 = gaeGsUploadApiV1;
  }

  public String getStorageUploadBucketName() {
    return storageUploadBucketName;
  }

  public void setStorageUploadBucketName(String storageUploadBucketName) {
    this.storageUploadBucketName = storageUploadBucketName;
  }

  public String getEfilingGaeBaseUrl() {
    return efilingGaeBaseUrl;
  }

  public void setEfilingGaeBaseUrl(String efilingGaeBaseUrl) {
    this.efilingGaeBaseUrl = efilingGaeBaseUrl;
  }
  
  /**
   * The comparison ignores case and must match exactly, so "3.1" gives true while "3.10" or " 3.1"
   * give false; a null version throws NullPointerException.
   */
  public boolean isCloudImplementation(){
    return getEfilingImplementationVersion().equalsIgnoreCase("3.1") ;
  }
}
