package com.peldabex.restify.server;

import java.lang.reflect.Method;

/**
 * A decoded REST call: the service method and its argument values.
 */
public class RestRequest {

	private final Method method;
	private final Object[] parameters;

	public RestRequest(Method method, Object[] parameters) {
		this.method = method;
		this.parameters = parameters;
	}

	public Method getMethod() {
		return method;
	}

	public Object[] getParameters() {
		return parameters;
	}
}
