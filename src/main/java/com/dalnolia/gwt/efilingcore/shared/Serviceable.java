/*
 * Implemented by types that expose a raw list of their service methods.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.List;

public interface Serviceable {

	List getServiceMethods();

}
