package com.compugov.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the compugov configuration base: a properties file read once. The path may be a
 * Windows path (c:\efiling3\config\storage.properties); when no file of that path is on this
 * machine, the properties of the same file name are read from the class path.
 */
public class BaseConfig {
	private final Properties props = new Properties();

	public BaseConfig(String path) {
		File file = new File(path);
		String name = path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
		try (InputStream in = file.isFile() ? new FileInputStream(file)
				: BaseConfig.class.getClassLoader().getResourceAsStream(name)) {
			if (in == null) {
				throw new IllegalStateException("configuration not found: " + path);
			}
			props.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read configuration " + path, e);
		}
	}

	public String getString(String key) {
		return props.getProperty(key);
	}
}
