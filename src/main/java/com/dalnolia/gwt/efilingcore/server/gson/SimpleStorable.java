/*
 * Plain Storable that holds a storage id and a FileUrl; it is the concrete type
 * StorableInstanceCreator hands to Gson.
 */
package com.dalnolia.gwt.efilingcore.server.gson;

import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.dalnolia.gwt.efilingcore.storage.Storable;
import com.google.gson.annotations.JsonAdapter;

public class SimpleStorable implements Storable {
	
	private static final long serialVersionUID = 1L;
	private String storageId;
	@JsonAdapter(FileUrlDeserializer.class)
	private FileUrl uri;
	@Override
	public String getStorageId() {
		return storageId;
	}
	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}
	@Override
	public FileUrl getUri() {
		return uri;
	}
	public void setUri(FileUrl uri) {
		this.uri = uri;
	}
	@Override
	public String toString() {
		// Prints "id uri"; a null field prints as null.
		return getStorageId() + " " + getUri();
	}

}
