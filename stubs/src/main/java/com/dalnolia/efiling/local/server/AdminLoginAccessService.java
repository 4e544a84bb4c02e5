package com.dalnolia.efiling.local.server;

import com.peldabex.restify.client.rest.Named;
import com.peldabex.restify.client.rest.RestApi;
import com.peldabex.restify.client.rest.RestMethod;

/**
 * Stands in for the e-filing local server: the session checks of AdminloginaccessRestApi.
 */
@RestApi(name = "adminloginaccess")
public interface AdminLoginAccessService {

	@RestMethod(httpMethod = "GET", path = "verifysid")
	Boolean verifySid(@Named("sid") String sid);

	@RestMethod(httpMethod = "GET", path = "verifyandroidsid")
	Boolean verifyAndroidSid(@Named("sid") String sid);
}
