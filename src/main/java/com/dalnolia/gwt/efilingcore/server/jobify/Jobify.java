/*
 * Starts a new pipeline for a job and its parameters through PipelineDelegate's static entry
 * point, returning an empty string.
 */
package com.dalnolia.gwt.efilingcore.server.jobify;

import com.dalnolia.gwt.efilingcore.server.pipeline.Job;
import com.dalnolia.gwt.efilingcore.server.pipeline.PipelineDelegate;

public class Jobify {

	public static String startJob(Job<?> jobInstance, Object... params) {
		PipelineDelegate pipelineDelegate = new PipelineDelegate();
		PipelineDelegate.startNewPipeline(jobInstance, params);
		return "";
	}

}
