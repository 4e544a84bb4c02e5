package com.dalnolia.gwt.efilingcore.storage;

import com.dalnolia.gwt.efilingcore.shared.FileUrl;

import java.io.Serializable;

public interface Storable extends Serializable {

	/**
	 * a unique identifier of the object.
	 * 
	 * @return
	 */
	public String getStorageId();

	/**
	 * Location of the stored object, alongside its id.
	 */
	public FileUrl getUri();
}
