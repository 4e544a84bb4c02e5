/*
 * Wraps an ArrayList of CaseResult in a Domain, equal to another Domain of the same id whatever
 * its list holds.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;

public class CaseResultList extends Domain {

	private static final long serialVersionUID = 1L;
	private ArrayList<CaseResult> caseResultList = new ArrayList<CaseResult>();

	public CaseResultList() {
	}

	/**
	 * Keeps the given list itself, not a copy.
	 */
	public CaseResultList(ArrayList<CaseResult> caseResultList) {
		this.caseResultList = caseResultList;
	}

	public ArrayList<CaseResult> getCaseResultList() {
		return caseResultList;
	}

	/**
	 * Replaces the list without copying, so later changes to the caller's list show here.
	 */
	public void setCaseResultList(ArrayList<CaseResult> caseResultList) {
		this.caseResultList = caseResultList;
	}
}
