package com.dalnolia.gwt.efilingcore.client.text;

import java.io.Serializable;

/**
 * A name with its id, written as "name (id)"; TextParserUtil.parseNameId reads that form back.
 */
public class NameId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String id;

	public NameId(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		return name + " (" + id + ")";
	}
}
