/*
 * Listener contract for CommentAddedEvent: implementers receive the event in onCommentAdded.
 */
package com.peldabex.restify.client;

import com.peldabex.restifycore.event.EventHandler;

public interface CommentAddedEventHandler  extends EventHandler {
	
	void onCommentAdded(CommentAddedEvent commentAddedEvent);
}
