/*
 * A serializable holder of a Document list; unlike the Domain-based lists it has no id, name or
 * custom equality.
 */
package com.dalnolia.gwt.efilingcore.shared.filing;

import com.dalnolia.gwt.efilingcore.shared.Document;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DocumentList implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<Document> documentList = new ArrayList<Document>();

	/**
	 * Returns the live list; changes through it alter this DocumentList.
	 */
	public List<Document> getDocumentList() {
		return documentList;
	}

	public void setDocumentList(List<Document> documentList) {
		// Stores the given list itself, so the caller's later edits show here.
		this.documentList = documentList;
	}
}
