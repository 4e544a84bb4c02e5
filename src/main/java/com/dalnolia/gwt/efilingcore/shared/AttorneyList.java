/*
 * Wraps an ArrayList of Attorney in a Domain; Domain's equals compares ids only, not the list.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;

public class AttorneyList extends Domain {

	private static final long serialVersionUID = 1L;
	/**
	 * Empty at start, so the getter is non-null until null is set.
	 */
	private ArrayList<Attorney> attorneyList = new ArrayList<Attorney>();

	public AttorneyList() {
	}

	/**
	 * Keeps the given list itself, not a copy.
	 */
	public AttorneyList(ArrayList<Attorney> attorneyList) {
		this.attorneyList = attorneyList;
	}

	public ArrayList<Attorney> getAttorneyList() {
		return attorneyList;
	}

	public void setAttorneyList(ArrayList<Attorney> attorneyList) {
		this.attorneyList = attorneyList;
	}
}
