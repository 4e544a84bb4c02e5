package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

/**
 * A job handed to an activity service. Its data is JSON text, for a PDF view the JSON of a FileUrl.
 */
public class ActivityJob implements Serializable {

	private static final long serialVersionUID = 1L;
	private String data;

	public ActivityJob() {
	}

	public ActivityJob(String data) {
		this.data = data;
	}

	public String getData() {
		return data;
	}
}
