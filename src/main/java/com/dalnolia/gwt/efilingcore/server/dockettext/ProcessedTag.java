/*
 * Returns the trimmed text that follows the Processed tag, unchanged, as a String.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

public class ProcessedTag extends TagObj<String> {

	private static Type<String> TYPE = new Type<String>(PROCESSED);

	@Override
	public Type<String> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected String generateObject() {
		return getValue();
	}

}
