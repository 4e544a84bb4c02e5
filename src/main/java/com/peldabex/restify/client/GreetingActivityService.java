/*
 * Extends ActivityExecute with greet, the method marked by the @Starter annotation.
 */
package com.peldabex.restify.client;

import com.peldabex.restify.client.rest.Starter;
import com.peldabex.restifycore.ActivityExecute;

public interface GreetingActivityService extends ActivityExecute {

	@Starter
	void greet();
}
