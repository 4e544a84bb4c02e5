/*
 * Serializable holder for an API path and its ParamList. The list starts out empty rather than
 * null, so callers can add to getParamList() right away unless setParamList has replaced it with
 * null.
 */
package com.peldabex.restify.shared;

import java.io.Serializable;

public class EndPoint implements Serializable {

	private static final long serialVersionUID = 1L;
	private ParamList paramList = new ParamList();
       private String apiPath;
       
       public EndPoint(){
    	   
       }
       
       public EndPoint(String apiPath){
    	   this.apiPath = apiPath;
       }
       
	public ParamList getParamList() {
		return paramList;
	}

	public void setParamList(ParamList paramList) {
		this.paramList = paramList;
	}

	public String getApiPath() {
		return apiPath;
	}

	public void setApiPath(String apiPath) {
		this.apiPath = apiPath;
	}
       
       
}
