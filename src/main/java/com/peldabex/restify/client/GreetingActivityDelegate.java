/*
 * Implements GreetingActivityService and holds a GreetingJobServiceTaskRestApi in its operations
 * field.
 */
package com.peldabex.restify.client;

public class GreetingActivityDelegate implements GreetingActivityService {
	
	private GreetingJobServiceTaskRestApi operations = new  GreetingJobServiceTaskRestApi();
	@Override
	public void greet() {
	}
}
