/*
 * Makes the UserRestApi client injectable by Guice, passing only the named local base URL to its
 * constructor.
 */
package com.dalnolia.gwt.efilingcore.server.delegate.restapi;

import com.dalnolia.efiling.local.server.restapi.gen.UserRestApi;
import com.google.inject.Inject;
import com.google.inject.name.Named;

public class UserRestApiDelegate extends UserRestApi {

  @Inject
  public UserRestApiDelegate(@Named("efilinglocal.request.base.url") String hostUrl) {
    super(hostUrl);
  }

}
