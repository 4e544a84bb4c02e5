/*
 * Serializable wrapper for a list of docket text strings. It starts as an empty ArrayList, and the
 * list constructor goes through setDocketTextList, so it keeps the caller's reference rather than
 * a copy.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DocketTextList implements Serializable{
	private static final long serialVersionUID = 1L;
	private List<String> docketTextList = new ArrayList<String>();
	
	public DocketTextList() {
	}
	
	public DocketTextList(List<String> docketTextList) {
		setDocketTextList(docketTextList);
	}

	public void setDocketTextList(List<String> docketTextList) {
		this.docketTextList = docketTextList;
	}

	public List<String> getDocketTextList() {
		return docketTextList;
	}
}
