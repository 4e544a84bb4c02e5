/*
 * Holds one party dismissal record: party name, attorney id, case number and id, a dismissal date,
 * the same date kept separately as a string, a class label and a detail-view flag. The date and
 * its string form are not kept in sync here. Each field is read and written through its own getter
 * and setter.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.Date;

public class PartyDismissal extends Domain {
	private static final long serialVersionUID = 1L;
	private String partyName;
	private Integer attorneyId;
	private Date dismissalDate;
	private String caseNumber;
	/**
	 * Kept as int, unlike Party.caseId, which is long.
	 */
	private int caseId;
	private String partyDismissalClass;
	private boolean detailView;
	/**
	 * Set independently of dismissalDate; neither setter derives one value from the other.
	 */
	private String dismissalDateString;
	
	public PartyDismissal() {
	}
	
	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}
	
	public String getPartyName() {
		return partyName;
	}
	
	public void setAttorneyId(Integer attorneyId) {
		this.attorneyId = attorneyId;
	}
	
	public Integer getAttorneyId() {
		return attorneyId;
	}
	
	public void setDismissalDate(Date dismissalDate) {
		this.dismissalDate = dismissalDate;
	}
	
	public Date getDismissalDate() {
		return dismissalDate;
	}
	
	public void setCaseNumber(String caseNumber) {
		this.caseNumber = caseNumber;
	}
	
	public String getCaseNumber() {
		return caseNumber;
	}

	public void setCaseId(int caseId) {
		this.caseId = caseId;
	}

	public int getCaseId() {
		return caseId;
	}

	public void setPartyDismissalClass(String partyDismissalClass) {
		this.partyDismissalClass = partyDismissalClass;
	}

	public String getPartyDismissalClass() {
		return partyDismissalClass;
	}

	public void newEdit() {
		
	}


	public void newOnDetail() {
		
	}

	public void setDetailView(boolean detailView) {
		this.detailView = detailView;
	}

	public boolean isDetailView() {
		return detailView;
	}

	public void setDismissalDateString(String dismissalDateString) {
		this.dismissalDateString = dismissalDateString;
	}

	public String getDismissalDateString() {
		return dismissalDateString;
	}
}
