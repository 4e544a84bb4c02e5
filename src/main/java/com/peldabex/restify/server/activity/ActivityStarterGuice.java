/*
 * Starts an activity by looking up the starter method for the activity's runtime class through
 * RESTACTIVITY and invoking it reflectively under the legacy serialization policy. The optional
 * params become that method's arguments.
 */
package com.peldabex.restify.server.activity;

import com.peldabex.restify.server.RESTACTIVITY;
import com.peldabex.restifycore.endpoint.Endpoint;
import com.google.gwt.user.client.rpc.SerializationException;
import com.google.gwt.user.server.rpc.impl.LegacySerializationPolicy;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.lang.reflect.Method;

@Singleton
public class ActivityStarterGuice implements ActivityStarterService {

	private ActivityStoreService activityStore;

	@Inject
	public ActivityStarterGuice(ActivityStoreService activityStore) {
		this.activityStore = activityStore;
	}

	@Override
	public Endpoint startActivity(Object activty, Object... params) {

		// The lookup uses activty.getClass(), so a null activity fails here with a
		// NullPointerException before anything is invoked.
		Method starterMethod = RESTACTIVITY.getStarterMethod(activty.getClass());
		
		// Serialization failures are rethrown as unchecked exceptions. On success this method returns null.
		try {
			// The encoded string this call returns is not kept.
			RESTACTIVITY.invokeAndEncodeResponse(activty, starterMethod, params, LegacySerializationPolicy.getInstance());
		} catch (SerializationException e) {
			throw new RuntimeException(e);
		}
		
		return null;
	}

	public void saveAndEnqueue(Object object) {
		activityStore.store();
	}
}
