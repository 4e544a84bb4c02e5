/*
 * Read-only view of a job: its state from the nested enum, its output and its error text.
 */
package com.peldabex.restifycore.activity;

public interface JobInfo {

	State getJobState();

	Object getOutput();

	String getError();

	public enum State {
		RUNNING, COMPLETED_SUCCESSFULLY, STOPPED_BY_REQUEST, STOPPED_BY_ERROR, WAITING_TO_RETRY
	};

}
