package com.dalnolia.gwt.efilingcore.server.storage.nas;

import com.dalnolia.gwt.efilingcore.server.storage.FileCopy;
import com.dalnolia.gwt.efilingcore.server.storage.StorageConfig;
import com.dalnolia.gwt.efilingcore.server.storage.StorageService;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.compugov.util.FileUtils;

import java.io.File;
import java.io.IOException;

public class BaseNasStorage implements StorageService {

	/**
	 * Read from StorageConfig once, when the class is initialized, so later config changes are not
	 * picked up.
	 */
	static String NASStorageLocation = StorageConfig.instance().getNasStorageRoot();


	@Override
	public String store(byte[] content, String fileName) {
		// Raw byte content is refused, so callers must pass a local file name to upload.
		throw new RuntimeException("Use upload instead");
	}


	@Override
	public FileUrl upload(String fileName, FileUrl bucketUrl) {
		validateFileUrl(bucketUrl);

		File src = new File(fileName);
		// Root and URL path each pass through formatValidDirectory before they are joined, and the
		// name is appended as-is. fileName only locates the source file and does not become the
		// stored name.
		String destFile = nasRootPath() + FileUtils.formatValidDirectory(bucketUrl.getPath()) + bucketUrl.getName();
		File dest = new File(destFile);

		try {
			FileCopy.copyFile(src, dest);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		// Returns the FileUrl it was given, so the stored location is exactly the one requested.
		return bucketUrl;
	}

	
	@Override
	public FileUrl download(String fileName, FileUrl bucketUrl) {
		return null;
	}

	@Override
	public boolean delete(FileUrl fileUrl) {
		return false;
	}

	
	protected final String nasRootPath() {
		String path = FileUtils.formatValidDirectory(NASStorageLocation);
		return path;
	}

	protected final void validateFileUrl(FileUrl bucketUrl) {
		// Only the URL prefix is checked, and the match is case-sensitive. A null URL string
		// throws NullPointerException here.
		boolean valid = bucketUrl.getUrl().startsWith("nas://");
		if (!valid) {
			throw new RuntimeException("Invalid NAS FileUrl " + bucketUrl.getUrl());
		}

	}

}
