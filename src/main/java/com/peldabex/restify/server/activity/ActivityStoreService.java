/*
 * Contract for a single no-argument storage step, implementation-defined.
 */
package com.peldabex.restify.server.activity;

public interface ActivityStoreService {
	
	public void store();
}
