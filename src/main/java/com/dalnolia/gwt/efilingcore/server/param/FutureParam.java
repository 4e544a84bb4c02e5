/*
 * Parameter class paired with FutureResponse that holds a query string for ActionParam's parsing.
 */
package com.dalnolia.gwt.efilingcore.server.param;

public class FutureParam extends ActionParam<FutureResponse>{

	public FutureParam(String queryString) {
		super(queryString);
	}

	@Override
	public String buildQueryString() {
		return null;
	}
	
	

}
