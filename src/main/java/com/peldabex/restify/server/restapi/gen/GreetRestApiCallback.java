/*
 * Declares callback forms of comments and addComment, each returning CallbackEndpoints instead of
 * data.
 */
package com.peldabex.restify.server.restapi.gen;

import com.peldabex.restify.client.Comment;
import com.peldabex.restifycore.endpoint.CallbackEndpoints;

public interface GreetRestApiCallback {
	public CallbackEndpoints comments();
	public CallbackEndpoints addComment(int greetId, Comment comment);
}
