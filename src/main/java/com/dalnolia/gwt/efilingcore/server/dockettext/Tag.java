/*
 * Defines a docket-text tag. parse extracts and converts the value, hasObject reports the last
 * result, and Type carries the tag's marker string.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

public interface Tag<T> {

	public static class Type<T> {
		private String tagName;

		public Type(String tagName) {
			this.tagName = tagName;
		}

		public String getTagName() {
			return tagName;
		}
	}

	public T parse(String docketText);

	public String getTagName();

	public boolean hasObject();

	public Type<T> getAssociatedType();

}
