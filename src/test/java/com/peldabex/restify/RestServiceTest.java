/*
 * In-process REST handler contract: GET and POST take request content; getResponse returns the
 * last reply.
 */
package com.peldabex.restify;

import com.peldabex.restify.server.RestRequestContent;

public interface RestServiceTest {

	String getResponse();
	
	void doPost(final RestRequestContent payload) throws Throwable;
	
	void doGet(final RestRequestContent payload) throws Throwable;
	
}
