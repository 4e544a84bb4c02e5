/*
 * Exercises the REST pipeline without a servlet container. A Guice injector built once from
 * GwtServiceModule and RestModuleTest supplies the RestServiceTest bound under
 * GreetingServiceImpl's API name. Each test builds request content through
 * createRestRequestContent, calls doPost and prints the reply from getResponse.
 */
package com.peldabex.restify;

import com.peldabex.restify.client.Comment;
import com.peldabex.restify.server.GreetingServiceImpl;
import com.peldabex.restify.server.RestRequestContent;
import com.peldabex.restify.server.guice.GuiceRestify;
import com.peldabex.restify.server.guice.GwtServiceModule;
import com.google.gson.Gson;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.name.Names;

import org.junit.BeforeClass;
import org.junit.Test;

public class TestProcessCall extends BaseTest{

	private static final String METHOD_NAMED = "register";
	static Injector injector;
	/**
	 * Resolved once from the service class; it serves both as the handler's binding name and as
	 * the API name in each request.
	 */
	private static final String API_NAMED = GuiceRestify.getApiNamed(GreetingServiceImpl.class); 
	
	/**
	 * Fills the static injector before any test runs, which getRestService depends on.
	 */
	@BeforeClass
	public static void setupOnce() {
		injector = Guice.createInjector(new GwtServiceModule(), new RestModuleTest());
	}
	
	private RestServiceTest getRestService(String uriPath) {
		return injector.getInstance(Key.get(RestServiceTest.class, Names.named(uriPath)));  
	}

	public void testProcessCall() throws Throwable {
		RestServiceTest restService = getRestService(API_NAMED);
		// A timestamp keeps the parameter value distinct on each run.
		RestRequestContent reqContent = createRestRequestContent(API_NAMED, METHOD_NAMED, "name=test"+System.currentTimeMillis(), null);
		
		restService.doPost(reqContent);
		
		String response = restService.getResponse();
		System.out.println(response);
	}

	@Test
	public void testGreetServer() throws Throwable {
		RestServiceTest restService = getRestService(API_NAMED);
		// In form encoding, '+' stands for a space in the greeting value.
		RestRequestContent reqContent = createRestRequestContent(API_NAMED, "hello", "greeting=Hi+from+"+System.currentTimeMillis(), null);
		
		restService.doPost(reqContent);
		
		String response = restService.getResponse();
		System.out.println(response);
	}
	

	public void testAddComment() throws Throwable {
		RestServiceTest restService = getRestService(API_NAMED);
		Comment comment = new Comment("Comment of " + System.currentTimeMillis());
		Gson gson  = new Gson();
		String json = gson.toJson(comment);
		
		// The comment parameter carries the Comment serialized to JSON by Gson, placed into the
		// query string as is.
		RestRequestContent reqContent = createRestRequestContent(API_NAMED, "greet/comment", "greetId=1&comment="+json, null);
		
		restService.doPost(reqContent);
		
		String response = restService.getResponse();
		System.out.println(response);
	}


}
