/*
 * GWT event that carries one REST call request (URL, HTTP method and parameter map) to
 * ExecuteRestApiEventHandler listeners on an event bus.
 */
package com.peldabex.restify.client.event;

import com.google.gwt.event.shared.GwtEvent;

import java.util.Map;

public class ExecuteRestApiEvent extends
	GwtEvent<ExecuteRestApiEventHandler> {

    
    /**
     * One static Type for all instances, so handlers registered under getType() get every event
     * whose getAssociatedType() returns it.
     */
    private static final Type<ExecuteRestApiEventHandler> TYPE = new Type<ExecuteRestApiEventHandler>();
    
    private String requestUrl;
    private String httpMethod;
    private Map<String, String> paramNameValueMap;

    /**
     * Gets the type associated with this event.
     * 
     */
    public static Type<ExecuteRestApiEventHandler> getType() {
	
	return TYPE;
    }

    /**
     * Leaves every field null. getHttpMethod then throws NullPointerException until setHttpMethod
     * is called.
     */
    public ExecuteRestApiEvent() {
    }
    
    public ExecuteRestApiEvent(String requestUrl, String httpMethod, Map<String, String> paramNameValueMap) {
	super();
	this.requestUrl = requestUrl;
	this.httpMethod = httpMethod;
	this.paramNameValueMap = paramNameValueMap;
    }

    @Override
    protected void dispatch(ExecuteRestApiEventHandler handler) {
	// The bus calls this for each registered handler.
	handler.onExecuteRestApi(this);
    }

    @Override
    public Type<ExecuteRestApiEventHandler> getAssociatedType() {
	return TYPE;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getHttpMethod() {
        // The value is normalised on read, not on write: " post " gives "POST". A null method
        // throws NullPointerException.
        return httpMethod.toUpperCase().trim();
    }

    /**
     * Returns the map reference stored by the constructor or setter.
     */
    public Map<String, String> getParamNameValueMap() {
        return paramNameValueMap;
    }

    public void setParamNameValueMap(Map<String, String> paramNameValueMap) {
        this.paramNameValueMap = paramNameValueMap;
    }
}
