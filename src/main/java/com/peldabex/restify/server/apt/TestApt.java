/*
 * Declares an empty class with no members or behaviour.
 */
package com.peldabex.restify.server.apt;

public class TestApt {

	
}
