package com.dalnolia.efilinggae.server.restapi.gen;

import com.dalnolia.gwt.efilingcore.shared.activity.JobStatus;

/**
 * Stand-in for the generated client of the App Engine e-filing app's pipeline API: the status of
 * a pipeline that FilingRestApi started (GaePipelines, in this JVM).
 */
public class PipelineJobRestApi {

	public JobStatus queryFullPipeline(String key) {
		return GaePipelines.status(key);
	}
}
