package com.dalnolia.gwt.efilingcore.client.entity;

import java.io.Serializable;

/**
 * Base of stored records: the key they are kept under.
 */
public class Entity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
