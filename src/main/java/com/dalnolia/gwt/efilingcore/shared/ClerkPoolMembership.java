/*
 * Records one office member's place in a named pool, with a running assignment count, the time the
 * member joined and the time of the latest assignment. The constructor starts the count at zero
 * and stamps both dates with the same moment. trackAssignment then raises the count and moves only
 * the last-assignment time.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.Date;

/**
 * Track a clerks membership in a pool and some of the stats
 */
public class ClerkPoolMembership extends Domain {

    /**
     * Pool type names for poolType; these strings differ from the pool constants defined in
     * ClerkStaff.
     */
    public static final String COURT_POOL = "Court Filings";
    public static final String CASE_POOL = "New Cases";
    public static final String FILING_POOL = "New Filings";


	private static final long serialVersionUID = 1L;

	private OfficeMember poolMember;


	private String poolType;
	private int poolCount;
	private Date lastAssignmentDate;
	private Date startDate;
	
	public ClerkPoolMembership() {

	}

	public OfficeMember getPoolMember() {
		return poolMember;
	}

	public void setPoolMember(OfficeMember poolMember) {
		this.poolMember = poolMember;
	}

	public String getPoolType() {
		return poolType;
	}

	public void setPoolType(String poolType) {
		this.poolType = poolType;
	}

	public int getPoolCount() {
		return poolCount;
	}

	public void setPoolCount(int count) {
		this.poolCount = count;
	}

	public Date getLastAssignmentDate() {
		return lastAssignmentDate;
	}

	public void setLastAssignmentDate(Date lastAssignmentDate) {
		this.lastAssignmentDate = lastAssignmentDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void trackAssignment() {
		this.poolCount++;
		this.lastAssignmentDate = new Date();
	}

	public ClerkPoolMembership(OfficeMember clerkStaff, String poolType) {
		this.poolMember = clerkStaff;
		this.poolType = poolType;
		this.poolCount = 0;

		// Both fields share this one mutable Date, so until trackAssignment replaces
		// lastAssignmentDate, changing it through one getter also changes the other.
		Date now = new Date();
		this.lastAssignmentDate = now;
		this.startDate = now;
	}

	public String toString() {
		return "Clerk Staff: " + poolMember + "pool Type: " + poolType
				+ " poolCount : " + poolCount;
	}

}
