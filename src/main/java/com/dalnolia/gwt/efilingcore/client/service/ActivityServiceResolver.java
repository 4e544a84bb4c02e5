package com.dalnolia.gwt.efilingcore.client.service;

import com.dalnolia.gwt.efilingcore.shared.ActivityJob;
import com.dalnolia.gwt.efilingcore.shared.activity.JobStatus;
import com.peldabex.restifycore.endpoint.Endpoint;

public interface ActivityServiceResolver {

	/**
	 * Create activity job at given <code>Endpoint</code>
	 */
	Endpoint createJob(Endpoint endpoint, ActivityJob activityJob);
	
	/**
	 * Query activity job at endpoint.
	 */
	void query();
	
	/**
	 * Expects an Endpoint such as the one createJob returns for the job it created.
	 */
	JobStatus queryJobStatus(Endpoint endpoint);
}
