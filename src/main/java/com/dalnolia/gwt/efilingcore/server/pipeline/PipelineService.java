/*
 * Starts a pipeline from a job with zero or one argument and returns its root key.
 */
package com.dalnolia.gwt.efilingcore.server.pipeline;

public interface PipelineService {
	String startNewPipeline(Job0<?> jobInstace);
	<T1> String startNewPipeline(Job1<?, T1> jobInstace, T1 arg1);
}
