package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

/**
 * One filing traffic count, as the e-filing local server sends it: JSON {"count":"12"}.
 */
public class TrafficCount implements Serializable {

	private static final long serialVersionUID = 1L;
	private String count;

	public TrafficCount() {
	}

	public TrafficCount(String count) {
		this.count = count;
	}

	public String getCount() {
		return count;
	}
}
