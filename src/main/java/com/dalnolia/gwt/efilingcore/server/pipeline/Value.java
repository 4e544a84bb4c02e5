/*
 * Marker type for job inputs and results; it declares no methods.
 */
package com.dalnolia.gwt.efilingcore.server.pipeline;

public interface Value<E> {

}
