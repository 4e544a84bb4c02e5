/*
 * Processor that maps one string to another string.
 */
package com.dalnolia.gwt.efilingcore.server.processor;

public interface TextProcessor extends Processor {
	
	public String process(String str);

}
