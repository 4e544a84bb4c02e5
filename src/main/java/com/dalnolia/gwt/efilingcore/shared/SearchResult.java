/*
 * Collects result strings and wraps them in a JSON object under "results", inserting each string
 * raw, so each must already be JSON text for the output to be valid.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private ArrayList<String> results = new ArrayList<String>();
	private StringBuilder content = null;

	public void add(String obj) {
		results.add(obj);
	}

	public String getJson() {
		// Built once and cached, so strings added after the first call do not appear; with no
		// results the text is {"results":[]}.
		if (content == null) {
			content = new StringBuilder();
			content.append("{\"results\":[");
			for (String s : results) {
				content.append(s + ",");
			}
			if (!results.isEmpty()) {
				content.setLength(content.length() - 1);
			}
			content.append("]}");
		}
		return content.toString();
	}
}
