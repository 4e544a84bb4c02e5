package com.dalnolia.gwt.efilingcore.client;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

/**
 * The client-side stub for the RPC service.
 */
@RemoteServiceRelativePath("greet")
public interface GreetingService extends RemoteService {
	/**
	 * Sent to the servlet mapped at the relative path "greet". Rejected input throws
	 * IllegalArgumentException.
	 */
	String greetServer(String name) throws IllegalArgumentException;
}
