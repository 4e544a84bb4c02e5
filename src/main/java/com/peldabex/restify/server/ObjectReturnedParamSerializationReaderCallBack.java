/*
 * Replaces the Gson step of ObjectReturnedParamCallBack with a supplied SerializationReader when
 * building the whole-body object; named values still go through the inherited perform.
 */
package com.peldabex.restify.server;

import com.peldabex.restifycore.SerializationException;
import com.peldabex.restifycore.SerializationReader;

public class ObjectReturnedParamSerializationReaderCallBack extends ObjectReturnedParamCallBack {
	
	private SerializationReader serializationReader;

	public ObjectReturnedParamSerializationReaderCallBack(
			Object object, 
			RestRequestContent requestContent,
			SerializationReader serializationReader) {
		super(object, requestContent);
		this.serializationReader = serializationReader;
	}
	
	/**
	 * we are of object type
	 */
	@Override
	public void performObject(String type, String pname) {
		try {
			// The type name and raw body go to the reader; a SerializationException is printed and
			// rethrown wrapped in RuntimeException.
			Object obj = serializationReader.deserialize(type, requestContent.getContent());
			object = obj;
		}
		catch (SerializationException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
	}
}
