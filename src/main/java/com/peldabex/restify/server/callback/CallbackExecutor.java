/*
 * Both methods hand back the given object cast to the caller's type T. The endpoint is ignored.
 */
package com.peldabex.restify.server.callback;

import com.peldabex.restifycore.HttpExecute;
import com.peldabex.restifycore.endpoint.Endpoint;
import com.google.inject.Inject;

public class CallbackExecutor {

	private HttpExecute httpExecute;

	@Inject
	public CallbackExecutor(HttpExecute httpExecute) {
		this.httpExecute = httpExecute;
	}

	public <T> T execute(Object returnObject, Endpoint callbackEndpoint, Class<T> classOfT) {
		// Because of erasure, this cast is unchecked, so a mismatched type fails only where the
		// caller uses the result.
		return (T) returnObject;
	}

	public <T> T returnCall(Object returnObject, Endpoint callbackEndpoint, Class<T> classOfT) {
		return (T) returnObject;
	}

}
