/*
 * Wraps a list of PartyDismissal records. addPartyDismissal builds a record from its arguments and
 * appends it.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;
import java.util.Date;

public class PartyDismissalList extends Domain {
	private ArrayList<PartyDismissal> partyDismissalList = new ArrayList<PartyDismissal>(); 
	
	public PartyDismissalList() {
	}
	
	/**
	 * Stores the caller's list itself, so later addPartyDismissal calls append to that list.
	 */
	public void setPartyDismissalList(ArrayList<PartyDismissal> partyDismissalList) {
		this.partyDismissalList = partyDismissalList;
	}
	
	public ArrayList<PartyDismissal> getPartyDismissalList() {
		return partyDismissalList;
	}
	
	/**
	 * Only name, attorney id, date, case number and case id are set. The int attorneyId is boxed
	 * into the record's Integer field, so it is never null here.
	 */
	public void addPartyDismissal(String partyName, int attorneyId, Date dismissalDate,
			String caseNumber, int caseId) {
		PartyDismissal partyDismissal = new PartyDismissal();
		partyDismissal.setPartyName(partyName);
		partyDismissal.setAttorneyId(attorneyId);
		partyDismissal.setDismissalDate(dismissalDate);
		partyDismissal.setCaseNumber(caseNumber);
		partyDismissal.setCaseId(caseId);
		
		partyDismissalList.add(partyDismissal);
	}
}
