/*
 * Processor that combines inputs of types T and T2 into one result R.
 */
package com.dalnolia.gwt.efilingcore.server.processor;

public interface ObjectProcessor2 <R, T, T2> extends Processor {

	public R process(T obj, T2 obj2);
	
}
