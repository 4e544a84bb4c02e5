package com.dalnolia.gwt.efilingcore.shared.activity;

import java.io.Serializable;

/**
 * One job of a pipeline, as JobStatus counts it.
 */
public class Job implements Serializable {

	private static final long serialVersionUID = 1L;
	public JobStatus.State state;

	public Job() {
	}

	public Job(JobStatus.State state) {
		this.state = state;
	}
}
