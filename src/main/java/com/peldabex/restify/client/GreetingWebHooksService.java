/*
 * Declares the greetWebhooks REST API with one GET method at path hello that returns a string.
 */
package com.peldabex.restify.client;

import com.peldabex.restify.client.rest.RestApi;
import com.peldabex.restify.client.rest.RestMethod;

@RestApi(name = "greetWebhooks")
public interface GreetingWebHooksService {

	@RestMethod(httpMethod = "GET",path = "hello")
	String sayHello();
	
}
