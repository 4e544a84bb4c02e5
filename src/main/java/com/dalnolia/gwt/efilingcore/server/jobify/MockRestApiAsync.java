/*
 * Hands a job and a case number to the pipeline's job-record registration through a static
 * PipelineDelegate call.
 */
package com.dalnolia.gwt.efilingcore.server.jobify;

import com.dalnolia.gwt.efilingcore.server.pipeline.FutureValue;
import com.dalnolia.gwt.efilingcore.server.pipeline.Job;
import com.dalnolia.gwt.efilingcore.server.pipeline.JobRecord;
import com.dalnolia.gwt.efilingcore.server.pipeline.PipelineDelegate;

public class MockRestApiAsync {

	PipelineDelegate pipelineDelegate = new PipelineDelegate();
	public FutureValue<String> searchAsync(String caseNumber, Job<?> jobInstance) {
		JobRecord gerneratorJob = null;
		PipelineDelegate.registerNewJobRecord(gerneratorJob, jobInstance, caseNumber);
		return null;
	}

}
