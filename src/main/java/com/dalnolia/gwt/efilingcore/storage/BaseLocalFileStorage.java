/*
 * Copies an incoming stream into a new .pdf file with a generated name in the configured upload
 * directory. It returns a local file URL that keeps the directory and the file name as separate
 * parts. The byte-array store, read and stream accessor methods return null in this class, and
 * subclasses must supply getFilePath.
 */
package com.dalnolia.gwt.efilingcore.storage;

import com.dalnolia.gwt.efilingcore.shared.Document;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.compugov.config.ServerConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

public abstract class BaseLocalFileStorage implements FileStorageService {

	static Logger log = Logger.getLogger(BaseLocalFileStorage.class.getName());
	/**
	 * Size of the read buffer: 1 * 1024 * 1024 = 1,048,576 bytes, so one read takes at most 1 MiB
	 * from the stream.
	 */
	private static final int DEFAULT_SIZE = 1 * 1024 * 1024;

	@Override
	public FileUrl store(byte[] content, Document document) {
		return null;
	}

	@Override
	public FileUrl store(InputStream stream) {
		FileOutputStream fos = null;
		FileUrl fileUrl;
		try {
			String uploadDir = ServerConfig.instance().getStorageUploadDir();
			String name = GUIDGenerator.nextGUID() + ".pdf";
			// Joined with no separator, so uploadDir must end with one: "/up/" + "x.pdf" gives
			// "/up/x.pdf", but "/up" gives "/upx.pdf".
			String filename = uploadDir + name;
			fos = new FileOutputStream(new File(filename));

			BufferedOutputStream writeChannel = new BufferedOutputStream(fos, 64 * 1024);
			byte[] data = new byte[DEFAULT_SIZE];
			int nRead;
			long total = 0;
			// Copies until read returns -1. A 2.5 MiB stream takes at least three reads (1, 1 and
			// 0.5 MiB), and total ends at 2,621,440.
			while ((nRead = stream.read(data, 0, data.length)) != -1) {
				total += nRead;
				writeChannel.write(data, 0, nRead);
				log.info("Write with total of : " + total);
				// Pushes each chunk to the file before the next read, instead of waiting for the
				// 64 KiB buffer to fill.
				writeChannel.flush();
			}
			writeChannel.close();
			log.info("RECEIVED TOTAL SIZE: " + total);
			log.info("Creating New File:: writeChannel.write done");
			log.info("Created File at " + filename);
			fileUrl = new FileUrl.LocalFileUrl(uploadDir, name);
		} catch (Exception e) {
			// Failures are logged and passed on to the caller.
			log.severe(e.getMessage());
			// Any failure, from config lookup through writing, reaches the caller unchecked and no
			// FileUrl is returned.
			throw new RuntimeException(e);
		} finally {
			// Closes the file on both paths; on success this repeats the close done through
			// writeChannel, and a close error is ignored.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ignored) {
				}
			}
		}

		return fileUrl;
	}

	protected abstract String getFilePath();

	@Override
	public FileUrl read(Document document) {
		return null;
	}

	@Override
	public OutputStream getOutputStream() {
		return null;
	}

	@Override
	public InputStream getInputStream() {
		return null;
	}

}
