/*
 * GWT event with no data that tells each registered nested Handler to close; TYPE is public, so
 * callers can use it directly or through getType().
 */
package com.dalnolia.gwt.efilingcore.client.shared.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class CloseEvent extends GwtEvent<CloseEvent.Handler> {

	public static final Type<CloseEvent.Handler> TYPE = new Type<Handler>();

	public interface Handler extends EventHandler {
		void close();
	}

	@Override
	public Type<Handler> getAssociatedType() {
		return TYPE;
	}

	public static Type<Handler> getType() {
		return TYPE;
	}

	@Override
	protected void dispatch(Handler handler) {
		handler.close();
	}
}
