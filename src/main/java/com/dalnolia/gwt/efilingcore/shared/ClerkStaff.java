/*
 * A clerk office member that also implements CourtViewUser, holding a clerk location, a status
 * summary of counts, and string constants for staff levels and pools.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class ClerkStaff extends OfficeMember implements CourtViewUser {

	private static final long serialVersionUID = 1L;
	public static final String EXECUTIVE = "Executive";
	public static final String SUPERVISOR = "Supervisor";
	public static final String DEPUTY = "Deputy";
	public static final String CASE_POOL = "Case Pool";
	public static final String COURT_POOL = "Court Pool";
	public static final String FILING_POOL = "Filing Pool";
	private ClerkLocation location;

	/**
	 * Counts of new court, case and filing items; null until set.
	 */
	private ClerkStatusSummary status;

	public ClerkLocation getLocation() {
		return location;
	}

	public void setLocation(ClerkLocation location) {
		this.location = location;
	}

	public ClerkStatusSummary getStatus() {
		return status;
	}

	public void setStatus(ClerkStatusSummary status) {
		this.status = status;
	}

	/**
	 * Renders as "[memberType] - First Last", for example "[Deputy] - Ann Lee".
	 */
	public String toString() {
		return "[" + getMemberType() + "] - " + getFirstName() + " "
				+ getLastName();
	}

}
