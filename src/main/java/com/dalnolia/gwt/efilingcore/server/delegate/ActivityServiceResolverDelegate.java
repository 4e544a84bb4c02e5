/*
 * Implements ActivityServiceResolver over two injected REST clients. Job creation goes to the
 * filing API's startActivity and returns its endpoint. Status lookups take the key from an
 * endpoint and pass it to the pipeline-job API's full-pipeline query.
 */
package com.dalnolia.gwt.efilingcore.server.delegate;

import com.dalnolia.efilinggae.server.restapi.gen.FilingRestApi;
import com.dalnolia.efilinggae.server.restapi.gen.PipelineJobRestApi;
import com.dalnolia.gwt.efilingcore.client.service.ActivityServiceResolver;
import com.dalnolia.gwt.efilingcore.shared.ActivityJob;
import com.dalnolia.gwt.efilingcore.shared.activity.JobStatus;
import com.peldabex.restifycore.endpoint.Endpoint;
import com.google.inject.Inject;

public class ActivityServiceResolverDelegate implements ActivityServiceResolver {

  private PipelineJobRestApi pipelineJobRestApi;
  private FilingRestApi gaeFilingApi;
  @Inject
  public ActivityServiceResolverDelegate(PipelineJobRestApi pipelineJobRestApi,FilingRestApi gaeFilingApi) {
    this.pipelineJobRestApi=pipelineJobRestApi;
    this.gaeFilingApi=gaeFilingApi;
  }
  @Override
  public Endpoint createJob(Endpoint createJobEndpoint,ActivityJob activityJob) {
    Endpoint endpoint=this.gaeFilingApi.startActivity(activityJob);
    return endpoint;
  }
  @Override
  public void query() {}

  @Override
  public JobStatus queryJobStatus(Endpoint endpoint) {
    // The assert checks the key only when the JVM runs with assertions enabled (-ea); otherwise
    // the key goes straight to queryFullPipeline.
    String key=endpoint.getKey();
    assert key!=null:"Key cannot be null";
    JobStatus jobStatus= this.pipelineJobRestApi.queryFullPipeline(key);
    return jobStatus;
  }

}
