/*
 * Returns the trimmed text that follows the RJO tag, unchanged, as a String.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

public class RjoTag extends TagObj<String> {

	private static Type<String> TYPE = new Type<String>(RJO);

	@Override
	public Type<String> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected String generateObject() {
		return getValue();
	}

}
