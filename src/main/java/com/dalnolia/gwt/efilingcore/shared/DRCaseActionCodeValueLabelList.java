/*
 * Wraps an ArrayList of ActionCode in a Domain; the list is left out of equals and hashCode, which
 * compare the id only.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;

public class DRCaseActionCodeValueLabelList extends Domain {

	private static final long serialVersionUID = 1L;
	/**
	 * Empty at start, so the getter returns a list for instances built with no arguments.
	 */
	private ArrayList<ActionCode> dRCaseActionCodeValueLabelList = new ArrayList<ActionCode>();

	public DRCaseActionCodeValueLabelList() {
	}

	/**
	 * Keeps the given list itself, not a copy.
	 */
	public DRCaseActionCodeValueLabelList(ArrayList<ActionCode> dRCaseActionCodeValueLabelList) {
		this.dRCaseActionCodeValueLabelList = dRCaseActionCodeValueLabelList;
	}

	public ArrayList<ActionCode> getDRCaseActionCodeValueLabelList() {
		return dRCaseActionCodeValueLabelList;
	}

	public void setDRCaseActionCodeValueLabelList(ArrayList<ActionCode> dRCaseActionCodeValueLabelList) {
		this.dRCaseActionCodeValueLabelList = dRCaseActionCodeValueLabelList;
	}
}
