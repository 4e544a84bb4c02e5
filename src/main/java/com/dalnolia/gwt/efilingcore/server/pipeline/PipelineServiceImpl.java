/*
 * Implements PipelineService by forwarding the job and any argument to
 * PipelineDelegate.startNewPipeline, which stores the root record and returns its key.
 */
package com.dalnolia.gwt.efilingcore.server.pipeline;

public class PipelineServiceImpl implements PipelineService {

	@Override
	public String startNewPipeline(Job0<?> jobInstace) {
		return PipelineDelegate.startNewPipeline(jobInstace);
	}

	@Override
	public <T1> String startNewPipeline(Job1<?, T1> jobInstace, T1 arg1) {
		return PipelineDelegate.startNewPipeline(jobInstace, arg1);
	}

}
