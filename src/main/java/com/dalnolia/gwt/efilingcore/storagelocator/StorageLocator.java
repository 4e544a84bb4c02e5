package com.dalnolia.gwt.efilingcore.storagelocator;

import java.io.Serializable;

/**
 * a class that describes where a file can be stored. This is only a POJO not the actual implementation.
 */
public class StorageLocator implements Serializable {

	/**
	 * A fixed value keeps serialized instances compatible across builds.
	 */
	private static final long serialVersionUID = 1L;

	
}
