/*
 * Guice singleton that stores version properties as string key/value pairs; setValue replaces any
 * earlier value for a key, and getValue returns null for an unknown one.
 */
package com.dalnolia.gwt.efilingcore.shared;

import com.google.inject.Singleton;

import java.io.Serializable;
import java.util.HashMap;

@Singleton
public class Version implements Serializable, IsVersion {

	private static final long serialVersionUID = -2411037010750585065L;
	private HashMap<String, String> props = new HashMap<String, String>();
	public Version() {
	}

	public void setValue(String key, String value) {
		props.put(key, value);
	}

	public String getValue(String key) {
		return props.get(key);
	}

	/**
	 * Pairs print as "key=value " in HashMap iteration order, which follows no set order.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (String s : props.keySet()) {
			sb.append(s + "=" + props.get(s) + " ");
		}
		return sb.toString();
	}


}
