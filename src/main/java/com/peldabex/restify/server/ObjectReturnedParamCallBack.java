/*
 * Collects one deserialized parameter value for a REST request. ParamParser calls perform for
 * named values, which are read through RestParam, or performObject for a whole-body object parsed
 * by Gson. getResult returns whichever value was stored last.
 */
package com.peldabex.restify.server;

import com.google.gson.Gson;

public class ObjectReturnedParamCallBack implements ParamCallBack {
	
	protected Object object;
	protected RestRequestContent requestContent;
	protected RestParam restParam;

	public ObjectReturnedParamCallBack(Object object, RestRequestContent requestContent) {
		super();
		this.object = object;
		this.requestContent = requestContent;
		// RestParam is fetched once here, so requestContent must be non-null at construction.
		this.restParam = requestContent.getRestParam();
	}
	
	/**
	 * Deserializes a named parameter value.
	 * @param type
	 * @param pname
	 */
	public void perform(String type, String pname) {
		try {
			object = restParam.deserializeValue(type , pname);
		}
		catch(Exception e) {
			throw new RuntimeException("Parameter "+pname+" of is of an unknown value '" + type + "'" , e) ;
		}
	}

	public Object getResult() {
		return object;
	}

	/**
	 * we are of object type
	 */
	@Override
	public void performObject(String type, String pname) {
		try {
			Class<?> clazz = Class.forName(type);
			Gson gson = new Gson();
			// Parses the entire request body as JSON into the named class regardless of pname;
			// Gson parse errors escape unwrapped.
			Object obj = gson.fromJson(requestContent.getContent(), clazz);
			object = obj;
		}
		catch(ClassNotFoundException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
	}
}
