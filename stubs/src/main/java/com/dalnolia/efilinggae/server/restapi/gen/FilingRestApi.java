package com.dalnolia.efilinggae.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.ActivityJob;
import com.dalnolia.gwt.efilingcore.shared.Filing;
import com.peldabex.restifycore.endpoint.Endpoint;

/**
 * Stand-in for the generated client of the App Engine e-filing app's filing API: starts pipelines
 * in GaePipelines (in this JVM) and gives the endpoint to follow them by.
 */
public class FilingRestApi {

	public Endpoint startActivity(ActivityJob activityJob) {
		return new Endpoint(PipelineJobRestApi.class.getName(), GaePipelines.start());
	}

	public Endpoint startNewPipelineFiling(Filing filing) {
		return new Endpoint(PipelineJobRestApi.class.getName(), GaePipelines.start());
	}
}
