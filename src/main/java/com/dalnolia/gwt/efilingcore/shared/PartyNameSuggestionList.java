/*
 * Wraps a list of party name suggestions, supplied through its only constructor or replaced by the
 * setter.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;

public class PartyNameSuggestionList extends Domain {

	private ArrayList<PartyNameSuggestion> partyNameSuggestionList = new ArrayList<PartyNameSuggestion>();

	/**
	 * This is the only constructor, so a list argument must always be supplied; it is stored by
	 * reference.
	 */
	public PartyNameSuggestionList(
			ArrayList<PartyNameSuggestion> partyNameSuggestionList) {
		super();
		this.partyNameSuggestionList = partyNameSuggestionList;
	}

	public ArrayList<PartyNameSuggestion> getPartyNameSuggestionList() {
		return partyNameSuggestionList;
	}

	public void setPartyNameSuggestionList(
			ArrayList<PartyNameSuggestion> partyNameSuggestionList) {
		this.partyNameSuggestionList = partyNameSuggestionList;
	}

}
