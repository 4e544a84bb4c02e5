package com.peldabex.restify.client.webhook;

import com.peldabex.restify.client.Comment;
import com.peldabex.restify.client.rest.Named;
import com.peldabex.restify.client.rest.RestApi;
import com.peldabex.restify.client.rest.RestMethod;
import com.peldabex.restify.client.rest.WebhookHandler;

/**
 * Example of HTTP based service definition to consume webhooks.
 *
 */
@RestApi(name = "webhook")
public interface WebhookService {

	/**
	 * Example of event-based receiving of the Comment data entity at
	 * <code>handle/comment</code>.
	 * 
	 * @param commentEventName
	 *            - passed name of the event
	 * @param comment
	 *            {@link Comment} a comment that is received
	 */
	@RestMethod(path = "handle/comment")
	@WebhookHandler(event = Constant.EVENT_NAME)
	void addCommentEvently(@Named("event") String commentEventName, Comment comment);

}
