/*
 * Declares an empty public class with no fields or methods.
 */
package com.peldabex.restify.server.restapi.gen.evently;

public class CommentAddedEventHandlerTest {
	
}
