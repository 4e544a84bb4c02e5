/*
 * Implements JobInfo with every getter returning null. Its own State enum is separate from
 * JobInfo.State, so the return type must be qualified.
 */
package com.peldabex.restifycore.activity;

/**
 * record of a execution command
 *
 */
public class JobRecord implements JobInfo {

	public enum State {
		WAITING_TO_RUN, WAITING_TO_FINALIZE, FINALIZED, STOPPED, RETRY
	};

	@Override
	public JobInfo.State getJobState() {
		return null;
	}

	@Override
	public Object getOutput() {
		return null;
	}

	@Override
	public String getError() {
		return null;
	}

}
