/*
 * Async form of GreetingService: greetServer's result comes back through the callback.
 */
package com.dalnolia.gwt.efilingcore.client;

import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * The async counterpart of <code>GreetingService</code>.
 */
public interface GreetingServiceAsync {
	void greetServer(String input, AsyncCallback<String> callback)
			throws IllegalArgumentException;
}
