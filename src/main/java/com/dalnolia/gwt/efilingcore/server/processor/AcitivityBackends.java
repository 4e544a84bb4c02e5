/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.dalnolia.gwt.efilingcore.server.processor;

public interface AcitivityBackends {

}
