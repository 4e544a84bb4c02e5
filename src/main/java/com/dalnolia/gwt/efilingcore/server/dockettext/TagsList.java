/*
 * Base class for list tags. It reuses TagObj's value extraction, but builds a List through
 * generatesObjects and tracks success in its own flag.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import java.util.List;

public abstract class TagsList<E> extends TagObj<E> implements Tags<E> {

	private boolean hasObjects = false;

	/**
	 * Single-object parsing is blocked, so callers must use parseList.
	 */
	@Override
	public E parse(String docketText) {
		throw new IllegalAccessError("For TagList, use parseList");
	}

	@Override
	public List<E> parseList(String docketText) {
		List<E> list = null;
		if (parseValueFromDocketText(docketText)) {
			list = generatesObjects();
			// Stays true even for an empty list, as long as the list is not null.
			hasObjects = list != null;
		} else {
			hasObjects = false;
		}
		return list;
	}

	@Override
	public boolean hasObject() {
		return hasObjects;
	}

	protected abstract List<E> generatesObjects();

	@Override
	protected final E generateObject() {
		throw new IllegalAccessError("For TagList, use parseList");
	}

}
