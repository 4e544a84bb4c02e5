/*
 * Handles a comment event by printing the event name and the comment to standard output.
 */
package com.peldabex.restify.server.webhook;

import com.peldabex.restify.client.Comment;
import com.peldabex.restify.client.webhook.WebhookService;

public class WebhookServiceImpl implements WebhookService {

	@Override
	public void addCommentEvently(String event,Comment comment) {
		System.out.println("Inside addComment event:: " +event);
		System.out.println("Return object is "+comment);
	}

}
