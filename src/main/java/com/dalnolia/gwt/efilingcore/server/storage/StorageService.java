/*
 * Declares storage operations: upload and download FileUrl values, store raw bytes by extension,
 * and delete with a boolean result.
 */
package com.dalnolia.gwt.efilingcore.server.storage;

import com.dalnolia.gwt.efilingcore.shared.FileUrl;

public interface StorageService {
	public FileUrl upload(String prefix, FileUrl fileUrl);
	
	public String store(byte[] content, String extension);
	
	public boolean delete(FileUrl fileUrl);
	
	public FileUrl download(String tempDirectory, FileUrl fileUrl);
}
