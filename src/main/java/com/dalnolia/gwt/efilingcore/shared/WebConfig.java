/*
 * Type for injected web configuration values: StringValueConfig holds one immutable string, and
 * UploadBucketName gets its value from Guice's binding named "upload.bucketname".
 */
package com.dalnolia.gwt.efilingcore.shared;

import com.google.inject.Inject;
import com.google.inject.name.Named;

import java.io.Serializable;

@SuppressWarnings("serial")
public interface WebConfig extends Serializable {

	public abstract class StringValueConfig implements WebConfig {

		private static final long serialVersionUID = 1L;
		private final String value;

		public StringValueConfig(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	public final class UploadBucketName extends StringValueConfig {

		private static final long serialVersionUID = 1L;

		/**
		 * Guice needs a String bound under this name, or creating the instance fails.
		 */
		@Inject
		public UploadBucketName(@Named("upload.bucketname") String value) {
			super(value);
		}
	}
}
