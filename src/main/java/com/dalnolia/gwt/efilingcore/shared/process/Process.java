/*
 * Declares an empty interface, so implementers need supply no methods.
 */
package com.dalnolia.gwt.efilingcore.shared.process;

public interface Process {
	}
