/*
 * Wraps a list of ZipCodeSuggestion objects as a Domain value. The constructor and setter store
 * the given list itself, not a copy, so outside changes to that list show through the getter.
 */
package com.dalnolia.gwt.efilingcore.shared;

import com.compugov.util.ZipCodeSuggestion;

import java.util.ArrayList;

public class ZipCodeSuggestionList extends Domain {
	private ArrayList<ZipCodeSuggestion> zipCodeSuggestionList = new ArrayList<ZipCodeSuggestion>();
	public ZipCodeSuggestionList(ArrayList<ZipCodeSuggestion> zipCodeSuggestionList) {
		this.zipCodeSuggestionList = zipCodeSuggestionList;
	}
	public ArrayList<ZipCodeSuggestion> getZipCodeSuggestionList() {
		return zipCodeSuggestionList;
	}
	public void setZipCodeSuggestionList(
			ArrayList<ZipCodeSuggestion> zipCodeSuggestionList) {
		this.zipCodeSuggestionList = zipCodeSuggestionList;
	}

}
