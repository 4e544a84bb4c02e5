/*
 * Opens a PDF view by decoding the job's JSON data into a file URL and handing back a web endpoint
 * for it.
 */
package com.dalnolia.gwt.efilingcore.server.activity;

import com.dalnolia.gwt.efilingcore.client.service.ActivityService;
import com.dalnolia.gwt.efilingcore.server.gson.GSONRestifyUtil;
import com.dalnolia.gwt.efilingcore.shared.ActivityJob;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.peldabex.restifycore.endpoint.Endpoint;
import com.peldabex.restifycore.endpoint.WebEndpoint;
import com.google.gson.Gson;

public class PdfViewActivityService implements ActivityService {

  @Override
  public Endpoint start(ActivityJob activityJob) {
    Gson gson = GSONRestifyUtil.getGSON();
    // The job data must be JSON for FileUrl; null data makes Gson return null, which then throws
    // at getUrl.
    FileUrl fileUrl = gson.fromJson(activityJob.getData(), FileUrl.class);
    return new WebEndpoint(fileUrl.getUrl());
  }

}
