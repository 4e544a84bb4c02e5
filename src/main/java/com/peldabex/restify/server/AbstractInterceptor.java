/*
 * Base class that gives interceptors the fixed reply "Success", which
 * Greeting2ServiceInterceptor.greetServer returns.
 */
package com.peldabex.restify.server;

public abstract class AbstractInterceptor {

	protected String returnSuccess() {

		return "Success";
	}
}
