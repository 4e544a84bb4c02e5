/*
 * Wraps a list of DocketEntry in a Domain subclass. The list constructor and the setter keep the
 * caller's list reference rather than copying it, and the setter accepts only an ArrayList.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;
import java.util.List;

public class DocketEntryList extends Domain {
	private List<DocketEntry> docketEntryList = new ArrayList<DocketEntry>();
	public DocketEntryList() {
	}
	public DocketEntryList(List<DocketEntry> docketEntryList) {
		this.docketEntryList = docketEntryList;
	}
	public List<DocketEntry> getDocketEntryList() {
		return docketEntryList;
	}
	public void setDocketEntryList(ArrayList<DocketEntry> docketEntryList) {
		this.docketEntryList = docketEntryList;
	}
	
}
