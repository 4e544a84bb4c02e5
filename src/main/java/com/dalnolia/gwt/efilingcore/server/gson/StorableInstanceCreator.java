/*
 * Gives Gson an empty SimpleStorable to fill whenever JSON is read into a Storable value.
 */
package com.dalnolia.gwt.efilingcore.server.gson;

import com.dalnolia.gwt.efilingcore.storage.Storable;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

public class StorableInstanceCreator implements InstanceCreator<Storable> {
	@Override
	public Storable createInstance(Type typ){
		return new SimpleStorable();
	}

}
