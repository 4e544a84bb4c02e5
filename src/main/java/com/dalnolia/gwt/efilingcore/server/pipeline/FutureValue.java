/*
 * A Value that also carries string handles for its pipeline and for its source job.
 */
package com.dalnolia.gwt.efilingcore.server.pipeline;

public interface FutureValue<E> extends Value<E> {
	String getPipelineHandle();
	String getSourceJobHandle();
}
