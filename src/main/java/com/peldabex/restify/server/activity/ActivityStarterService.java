/*
 * Contract for launching an activity object with arguments, yielding an Endpoint.
 */
package com.peldabex.restify.server.activity;

import com.peldabex.restifycore.endpoint.Endpoint;

public interface ActivityStarterService {
	
	public Endpoint startActivity(Object activty, Object... params);
}
