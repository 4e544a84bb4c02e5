package com.dalnolia.gwt.efilingcore.server.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies a file, making the destination folder if needed and replacing an older copy.
 */
public class FileCopy {

	public static void copyFile(File src, File dest) throws IOException {
		File parent = dest.getAbsoluteFile().getParentFile();
		if (!parent.isDirectory() && !parent.mkdirs()) {
			throw new IOException("Cannot create folder " + parent);
		}
		Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
