/*
 * Activity service that starts a new pipeline filing through a REST API delegate.
 */
package com.dalnolia.gwt.efilingcore.server.activity;

import com.dalnolia.efilinggae.server.restapi.gen.FilingRestApi;
import com.dalnolia.gwt.efilingcore.client.service.ActivityService;
import com.dalnolia.gwt.efilingcore.shared.ActivityJob;
import com.peldabex.restifycore.endpoint.Endpoint;

public class SimpleActivityService implements ActivityService {

  /**
   * Not set in this class, so it must be assigned before start runs or the call below throws
   * NullPointerException.
   */
  FilingRestApi filingRestApiDelegate;

  @Override
  public Endpoint start(ActivityJob activityJob) {
    
    filingRestApiDelegate.startNewPipelineFiling(null);
    
    return null;
  }
}
