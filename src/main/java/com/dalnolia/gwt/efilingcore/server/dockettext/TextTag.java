/*
 * Returns the trimmed text that follows the Text tag, unchanged, as a String.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

public class TextTag extends TagObj<String> {

	private static Type<String> TYPE = new Type<String>(TEXT);

	@Override
	public Type<String> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected String generateObject() {
		return getValue();
	}

}
