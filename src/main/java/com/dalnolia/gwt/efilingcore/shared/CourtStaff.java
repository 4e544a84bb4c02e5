/*
 * Court staff adds role checks to a court member, comparing member type and staff type strings
 * against the constants below. It also carries a queue status summary and exposes a calendar
 * account keyed by judge id. The checks use equals and contains, so stored values must match these
 * strings exactly, including case.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class CourtStaff extends CourtMember 
					implements CourtViewUser,
							   HasCalendarEvents  {
	private static final long serialVersionUID = 1L;
	public static final String AUTHORIZED_SIGNER = "Authorized Signer";
	public static final String FACILITATOR = "Facilitator";
	public static final String TEMPORARY_JUDGE = "Temporary Judge";
	public static final String JUDGE = "Judge";
	/**
	 * This constant is private, unlike the other role names, so outside code tests for it only
	 * through isMagistrate.
	 */
	private static final String MAGISTRATE = "Magistrate";
	public static final String COMMISSIONER = "Commissioner";
	public static final String JUDGE_PRO_TEM = "Judge Pro Tem";
	public static final String SENIOR_JUDGE = "Senior Judge";
	public static final String STAFF = "Staff";
  	private CourtStatusSummary status;

	
	public boolean isStaffAuthorizedToSign() {
		// A null staff type counts as not authorized rather than throwing.
		return getCourtStaffType()==null?false:(getCourtStaffType().equals(AUTHORIZED_SIGNER));
	}

	public boolean isFacilitator() {
		return getCourtStaffType()==null?false:(getCourtStaffType().equals(FACILITATOR));
	}

	public boolean isJudge() {
		// This is an exact match only, so Senior Judge or Judge Pro Tem return false here;
		// isAJudge includes them.
		return getMemberType().equals(JUDGE);
	}
	public boolean isAJudge() {
		// Returns true for exactly Judge or Magistrate, for any member type containing Judge, such
		// as Temporary Judge, Judge Pro Tem or Senior Judge, or for exactly Commissioner. Member
		// type must be non-null, since equals and contains are called on it.
		return isJudge() || isMagistrate() || getMemberType().contains(JUDGE) || getMemberType().contains(JUDGE) || getMemberType().equals(COMMISSIONER);
	}
	

	public boolean isMagistrate() {
		return getMemberType().equals(MAGISTRATE);
	}
	public CourtStatusSummary getStatus() {
		return status;
	}

	public void setStatus(CourtStatusSummary status) {
		this.status = status;
	}

	@Override
	public Integer getCalendarAccountId() {
		// The calendar account id is taken from the judge id, so it follows any change to that id.
		return getJudgeId();
	}

}
