/*
 * GWT event that carries one RestApiExplorer.Method to MethodDetailRequestEventHandler listeners,
 * so a receiver can act on that method's details. All instances share one static Type, which is
 * used both for registration and for dispatch.
 */
package com.peldabex.restify.client.event;

import com.peldabex.restify.client.shared.RestApiExplorer;
import com.google.gwt.event.shared.GwtEvent;

public class MethodDetailRequestEvent extends GwtEvent<MethodDetailRequestEventHandler> {

    /**
     * Shared by getType() and getAssociatedType(), so registration and dispatch match.
     */
    private static final Type<MethodDetailRequestEventHandler> TYPE = new Type<MethodDetailRequestEventHandler>();

    /**
     * Gets the type associated with this event.
     * 
     */
    public static Type<MethodDetailRequestEventHandler> getType() {
        return TYPE;
    }

    public MethodDetailRequestEvent() {
    }

    /**
     * Stores the method through the setter. With the no-arg constructor getMethod returns null
     * until setMethod is called.
     */
    public MethodDetailRequestEvent(RestApiExplorer.Method method) {
    	setMethod(method);
    }
    
    @Override
    protected void dispatch(MethodDetailRequestEventHandler handler) {
       // Invoked by the bus once for each handler registered under TYPE.
       handler.onMethodDetailRequest(this);
	
    }

    @Override
    public Type<MethodDetailRequestEventHandler> getAssociatedType() {
	return TYPE;
    }

    private RestApiExplorer.Method method;
    public void setMethod(RestApiExplorer.Method method) {
        this.method = method;
    }

    public RestApiExplorer.Method getMethod() {
        return method;
    }


}
