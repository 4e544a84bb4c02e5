package com.dalnolia.gwt.efilingcore.client.service;

import com.dalnolia.gwt.efilingcore.shared.ActivityJob;
import com.peldabex.restifycore.endpoint.Endpoint;

/**
 * Instances are obtained from ActivityFactoryService, by type name or by Activity class.
 */
public interface ActivityService {

	/**
	 * Start activity.
	 * 
	 * @param activityJob the activity job
	 * @return Endpoint used for querying job status
	 */
	Endpoint start(ActivityJob activityJob);
}
