package com.dalnolia.gwt.efilingcore.storage;

import com.dalnolia.gwt.efilingcore.shared.Document;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Storage backend for documents; stored files are addressed by FileUrl.
 */
public interface FileStorageService {

	/**
	 * stores the document
	 * 
	 * @param content
	 * @param document
	 *          located in the domain
	 * @return the url of the stored file
	 */
	public FileUrl store(byte[] content, Document document);
	
	/**
	 * Stream-based variant of store that needs no Document.
	 */
	public FileUrl store(InputStream stream);

	public OutputStream getOutputStream();

	public InputStream getInputStream();

	/**
	 * reads a file from storage
	 * 
	 * @param doc
	 * @return
	 */
	FileUrl read(Document doc);

}
