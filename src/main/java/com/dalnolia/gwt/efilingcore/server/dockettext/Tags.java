/*
 * Extends Tag for tags whose value holds several objects, parsed through parseList.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import java.util.List;

public interface Tags<T> extends Tag<T> {
	public List<T> parseList(String docketText);
}
