/*
 * Two public methods with empty bodies and no test annotations or assertions.
 */
package com.peldabex.restify;

public class TestActivityApp {

	public void testActivityApp() {
	}
	
	public void testActivityController() {
	}
}
