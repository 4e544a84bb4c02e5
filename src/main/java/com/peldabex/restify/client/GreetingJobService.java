/*
 * Declares the greetJob REST API on top of ActivityJobService, marked @AsActivityJob with an async
 * callback type. Its three methods take plain parameters without @Named.
 */
package com.peldabex.restify.client;

import com.peldabex.restify.client.rest.AsActivityJob;
import com.peldabex.restify.client.rest.CALLBACKTYPE;
import com.peldabex.restify.client.rest.RestApi;
import com.peldabex.restify.client.rest.RestMethod;
import com.peldabex.restifycore.ActivityJobService;

@RestApi(name="greetJob")
@AsActivityJob(callbackType=CALLBACKTYPE.ASYNC)
public interface GreetingJobService extends ActivityJobService {

	@RestMethod(path = "greeting")
	String getGreeting(String name);
	
	@RestMethod(path = "comment")
	String getName();
	
	@RestMethod(path = "hello")
	void sayHello(String name);
}
