/*
 * Holds one JUnit test whose body is empty, so it always passes.
 */
package com.peldabex.restify.server.restapi.gen.evently;

import org.junit.Test;

public class EventBusTestImpl {

	@Test
	public void testHashMapEventBus() {
		
	}
	
	
}
