package com.dalnolia.gwt.efilingcore.server.processor.storage;

import com.dalnolia.gwt.efilingcore.storage.BaseLocalFileStorage;

import java.util.logging.Logger;

/**
 * Local Storage that read and write to the local filesystem
 * @NotYetImplemented
 *
 */
public class LocalUploadFileStorage extends BaseLocalFileStorage {
	static Logger log = Logger.getLogger(LocalUploadFileStorage.class.getName());
	/**
	 * NAMED is the simple class name, so it reads "LocalUploadFileStorage".
	 */
	public static final String NAMED = LocalUploadFileStorage.class.getSimpleName();
	
	@Override
	protected String getFilePath(){
		return null;
	}

}
