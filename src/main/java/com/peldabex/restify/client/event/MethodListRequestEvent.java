/*
 * GWT event that carries an API name to MethodListRequestEventHandler listeners on an event bus.
 * It follows the same pattern as the other events: one static Type used for registration and
 * dispatch, plus a single settable field.
 */
package com.peldabex.restify.client.event;

import com.google.gwt.event.shared.GwtEvent;

public class MethodListRequestEvent extends GwtEvent<MethodListRequestEventHandler> {

    /**
     * One Type for all instances. Handlers registered with getType() receive every dispatched
     * instance.
     */
    private static final Type<MethodListRequestEventHandler> TYPE = new Type<MethodListRequestEventHandler>();

    /**
     * Gets the type associated with this event.
     * 
     */
    public static Type<MethodListRequestEventHandler> getType() {
        return TYPE;
    }

    public MethodListRequestEvent() {
    }

    /**
     * With the no-arg constructor apiName stays null until setApiName is called.
     */
    public MethodListRequestEvent(String apiName) {
    	setApiName(apiName);
    }
    
    @Override
    protected void dispatch(MethodListRequestEventHandler handler) {
       // Called by the bus once for each registered handler.
       handler.onMethodListRequest(this);
	
    }

    @Override
    public Type<MethodListRequestEventHandler> getAssociatedType() {
	return TYPE;
    }

    private String apiName;
    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }


}
