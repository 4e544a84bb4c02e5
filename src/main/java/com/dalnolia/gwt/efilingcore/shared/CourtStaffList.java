/*
 * Wraps a list of court staff in a Domain object, and the constructor and setter keep the caller's
 * list itself, so later changes to that list show through the getter.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;

public class CourtStaffList extends Domain {
	
	private ArrayList<CourtStaff> courtStaffList = new ArrayList<CourtStaff>();
	
	public CourtStaffList(ArrayList<CourtStaff> courtStaffList) {
		this.courtStaffList = courtStaffList;
	}

	public void setCourtStaffList(ArrayList<CourtStaff> courtStaffList) {
		this.courtStaffList = courtStaffList;
	}

	public ArrayList<CourtStaff> getCourtStaffList() {
		return courtStaffList;
	}

}
