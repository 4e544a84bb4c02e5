package com.peldabex.restifycore.endpoint;

import java.io.Serializable;

/**
 * An address that can be called back: its key is the URL, optionally tied to the class it serves.
 */
public class Endpoint implements Serializable {

	private static final long serialVersionUID = 1L;

	private String className;
	private String key;

	public Endpoint() {
	}

	public Endpoint(String className, String key) {
		this.className = className;
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	/**
	 * The URL of the endpoint; empty when no key is set.
	 */
	@Override
	public String toString() {
		return key == null ? "" : key;
	}
}
