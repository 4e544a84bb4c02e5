/*
 * Tag for the "[Print Capture Processed:]" marker; its object is the tag's value string, returned
 * unchanged.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

public class ClerkPrintCaptureProcessedTag extends TagObj<String> {

	private static Tag.Type<String> TYPE = new Tag.Type<String>("[Print Capture Processed:]");

	@Override
	public Tag.Type<String> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected String generateObject() {
		return getValue();
	}

}
