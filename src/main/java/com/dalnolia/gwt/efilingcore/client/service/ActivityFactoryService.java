/*
 * Maps an activity type string or an Activity class to the ActivityService that starts its jobs.
 */
package com.dalnolia.gwt.efilingcore.client.service;

import com.dalnolia.gwt.efilingcore.shared.activity.Activity;

public interface ActivityFactoryService {
	
	ActivityService getService(String activityType) throws ActivityServiceNotFoundException;

	ActivityService getService(Class<? extends Activity> activityClass);
	
}
