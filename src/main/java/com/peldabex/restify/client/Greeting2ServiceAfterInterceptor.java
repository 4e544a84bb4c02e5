/*
 * Adds AFTER-interceptor overloads to Greeting2Service. Each repeats a service method's arguments
 * and appends one parameter of that method's return type; for example, addComment gains a Comment
 * and register gains a String.
 */
package com.peldabex.restify.client;

import com.peldabex.restify.client.rest.RestApiInterceptor;
import com.peldabex.restify.server.RESTAPI;

@RestApiInterceptor(interceptorType = RESTAPI.InterceptorType.AFTER)
public interface Greeting2ServiceAfterInterceptor extends Greeting2Service  {
	
	public void addComment(int greetId, Comment comment, Comment commentAdded); 

	public void greetServer(String name, String str2) throws IllegalArgumentException;
	
	void register(String name, String name2);
}
