/*
 * A Value that holds a concrete object; registerNewJobRecord wraps each plain job argument in one.
 */
package com.dalnolia.gwt.efilingcore.server.pipeline;

public final class ImmediateValue<E> extends AbstractUri implements Value<E>, Uri {

	private E value;

	public ImmediateValue(E val) {
		this.value = val;
		this.contentType = "value";
	}

	public E getValue() {
		return value;
	}

}
