/*
 * Wraps a list of parties with an add method and accessors.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;
import java.util.List;

/**
 * A domain object representing a party list.
 * 
 */
public class PartyList extends Domain {

	private List<Party> partyList = new ArrayList<Party>();

	public PartyList() {

	}

	/**
	 * Keeps the caller's list itself, so addParty also changes that list.
	 */
	public PartyList(List<Party> partyList) {
		this.partyList = partyList;

	}

	public void addParty(Party party) {
		this.partyList.add(party);
	}

	public List<Party> getPartyList() {
		return partyList;
	}

	/**
	 * Accepts only an ArrayList, while the getter returns the wider List type.
	 */
	public void setPartyList(ArrayList<Party> partyList) {
		this.partyList = partyList;
	}

}
