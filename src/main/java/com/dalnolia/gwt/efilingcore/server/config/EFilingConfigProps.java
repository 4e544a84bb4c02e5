package com.dalnolia.gwt.efilingcore.server.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The named settings of the e-filing services, from efiling-config.properties on the class path;
 * a system property of the same name overrides a value.
 */
public class EFilingConfigProps {

	public static final String RESOURCE = "efiling-config.properties";

	public static Properties LOAD() {
		Properties props = new Properties();
		try (InputStream in = EFilingConfigProps.class.getClassLoader().getResourceAsStream(RESOURCE)) {
			if (in == null) {
				throw new IllegalStateException(RESOURCE + " is not on the class path");
			}
			props.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + RESOURCE, e);
		}
		for (String key : props.stringPropertyNames()) {
			props.setProperty(key, System.getProperty(key, props.getProperty(key)));
		}
		return props;
	}
}
