package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

/**
 * Base of the shared model: an id and a name. Two domain objects are equal when they have the same
 * id; subclasses add their own fields to equals and hashCode.
 */
public class Domain implements Serializable {

	private static final long serialVersionUID = 1L;
	private long id;
	private String name;

	public Domain() {
	}

	public Domain(long id) {
		this.id = id;
	}

	public Domain(String name) {
		this.name = name;
	}

	public Domain(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int hashCode() {
		return (int) (id ^ (id >>> 32));
	}

	@Override
	public boolean equals(Object obj) {
		return this == obj || (obj instanceof Domain && id == ((Domain) obj).id);
	}

	/**
	 * The name; a ServiceMethod, whose name is its code, renders as that code in Services.
	 */
	@Override
	public String toString() {
		return name;
	}
}
