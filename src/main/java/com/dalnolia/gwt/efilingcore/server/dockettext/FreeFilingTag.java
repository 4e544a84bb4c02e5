/*
 * Returns the trimmed text that follows the Free Filing tag, unchanged, as a String.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

public class FreeFilingTag extends TagObj<String> {

	private static Type<String> TYPE = new Type<String>(FREE_FILING);

	@Override
	public Type<String> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected String generateObject() {
		return getValue();
	}

}
