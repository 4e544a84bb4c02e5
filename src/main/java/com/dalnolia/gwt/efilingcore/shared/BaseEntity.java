package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;
import java.util.List;

/**
 * Base of the objects stored as entities: each names its kind and its stored field names.
 */
public abstract class BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public abstract String kind();

	public abstract List<String> fieldNames();

	@Override
	public String toString() {
		return "[" + kind() + "] ";
	}
}
