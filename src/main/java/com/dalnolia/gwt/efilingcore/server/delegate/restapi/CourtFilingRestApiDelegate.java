/*
 * Makes the CourtFilingRestApi client injectable by Guice, passing the named local base URL,
 * access key and secret key to its constructor.
 */
package com.dalnolia.gwt.efilingcore.server.delegate.restapi;

import com.dalnolia.efiling.local.server.restapi.gen.CourtFilingRestApi;
import com.google.inject.Inject;
import com.google.inject.name.Named;

public class CourtFilingRestApiDelegate extends CourtFilingRestApi {

  @Inject
  public CourtFilingRestApiDelegate(@Named("efilinglocal.request.base.url") String hostUrl, @Named("api.accessKey") String accessKey, @Named("api.secretKey") String secretKey) {
    super(hostUrl, accessKey, secretKey);
  }

}
