/*
 * Wraps an ArrayList of DocumentNameSuggestion values in a Domain subclass. The only constructor
 * stores the caller's list reference, as the setter does, so the empty ArrayList in the field
 * initializer is always replaced, and passing null makes the getter return null.
 */
package com.dalnolia.gwt.efilingcore.shared;

import com.compugov.util.DocumentNameSuggestion;

import java.util.ArrayList;

public class DocumentNameSuggestionList extends Domain {
	private ArrayList<DocumentNameSuggestion> documentNameSuggestionList = new ArrayList<DocumentNameSuggestion>();
	public DocumentNameSuggestionList(ArrayList<DocumentNameSuggestion> documentNameSuggestionList) {
		this.documentNameSuggestionList = documentNameSuggestionList;
	}
	public ArrayList<DocumentNameSuggestion> getDocumentNameSuggestionList() {
		return documentNameSuggestionList;
	}
	public void setDocumentNameSuggestionList(ArrayList<DocumentNameSuggestion> documentNameSuggestionList) {
		this.documentNameSuggestionList = documentNameSuggestionList;
	}
}
