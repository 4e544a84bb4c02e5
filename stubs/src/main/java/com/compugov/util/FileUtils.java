package com.compugov.util;

import java.io.File;
import java.io.IOException;

/** Stand-in for the compugov file helpers the project calls. */
public class FileUtils {

	/** The folder with one trailing separator, so that a file name can be appended. */
	public static String formatValidDirectory(String dir) {
		return dir.endsWith("/") || dir.endsWith("\\") ? dir : dir + File.separator;
	}

	public static void moveFile(File in, File out) throws IOException {
		out.getAbsoluteFile().getParentFile().mkdirs();
		if (!in.renameTo(out)) {
			throw new IOException("cannot move " + in + " to " + out);
		}
	}
}
