/*
 * Read-only view of a job: a coarse public state, its output and its error text.
 */
package com.dalnolia.gwt.efilingcore.server.pipeline;

public interface JobInfo {
	public enum State {
		CREATED,
		RUNNING,
		COMPLETED_SUCCESSFULLY,
		STOPPED_BY_REQUEST,
		STOPPED_BY_ERROR,
		WAITING_TO_RETRY;
	}

	public State getJobState();
	public Object getOutput();
	public String getError();
	
	
}
