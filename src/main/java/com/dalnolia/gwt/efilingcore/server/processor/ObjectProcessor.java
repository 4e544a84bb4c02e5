/*
 * Processor that turns one input of type T into a result of type R.
 */
package com.dalnolia.gwt.efilingcore.server.processor;

public interface ObjectProcessor <R, T> extends Processor {

	public R process(T obj);
	
}
