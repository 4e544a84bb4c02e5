/*
 * Event subclass bound by its type parameter to CommentAddedEventHandler, built on the restifycore
 * event base class.
 */
package com.peldabex.restify.client;

import com.peldabex.restifycore.event.Event;

public class CommentAddedEvent extends Event<CommentAddedEventHandler>{
	
	@Override
	public Type<CommentAddedEventHandler> getType() {
		return null;
	}

	@Override
	public void dispatch(CommentAddedEventHandler handler) {
		
	}
}
