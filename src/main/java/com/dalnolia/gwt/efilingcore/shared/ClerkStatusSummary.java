/*
 * Holds three counters of new court, case and filing items, all starting at zero, and prints them
 * as multi-line text.
 */
package com.dalnolia.gwt.efilingcore.shared;

/**
 * This will be used to represent the clerk status summary
 */
public class ClerkStatusSummary extends Domain {

	private int newCourt = 0;
	private int newCase = 0;
	private int newFiling = 0;
	

	public int getNewCase() {
		return newCase;
	}

	public void setNewCase(int newCase) {
		this.newCase = newCase;
	}

	public int getNewCourt() {
		return newCourt;
	}

	public void setNewCourt(int newCourt) {
		this.newCourt = newCourt;
	}

	public int getNewFiling() {
		return newFiling;
	}

	public void setNewFiling(int newFiling) {
		this.newFiling = newFiling;
	}


	/**
	 * Builds one line per counter under a header, each ending in a newline; the filing line has no
	 * space before its number, for example "NewFiling3".
	 */
	public String toString() {
		StringBuffer strSb = new StringBuffer();
		strSb.append("*************Clerk Status Summary************* " + "\n");
		strSb.append("New Court " + newCourt + "\n");
		strSb.append("NewCase " + newCase + "\n");
		strSb.append("NewFiling" + newFiling + "\n");

		return strSb.toString();
	}


}
