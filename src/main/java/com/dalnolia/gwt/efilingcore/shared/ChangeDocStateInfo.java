/*
 * Bundles a list of documents with an event id, a new-case flag and a check-required flag as one
 * serializable value.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChangeDocStateInfo extends Domain implements Serializable {

	private static final long serialVersionUID = 748468725067760070L;
	/**
	 * Starts as an empty list, so the no-argument constructor never yields a null list unless
	 * setdocumentList passes one.
	 */
	private List<Document> documentList = new ArrayList<Document>();
	private long eventId;
	private boolean newCase;
	
	private boolean checkRequired;
	
	public ChangeDocStateInfo(){
		
        }
	
	/**
	 * Keeps the given list itself rather than a copy; checkRequired is left false.
	 */
	public ChangeDocStateInfo(List<Document> documentList, long eventId, boolean newCase){
		this.documentList=documentList;
		this.setEventId(eventId);
		this.setNewCase(newCase);
		
    }
	public List<Document> getdocumentList() {
		return documentList;
	}

	public void setdocumentList(List<Document> documentList) {
		this.documentList = documentList;
	}

	public void setEventId(long eventId) {
		this.eventId = eventId;
	}

	public long getEventId() {
		return eventId;
	}

	public void setNewCase(boolean newCase) {
		this.newCase = newCase;
	}

	public boolean isNewCase() {
		return newCase;
	}

	public void setCheckRequired(boolean checkRequired) {
		this.checkRequired = checkRequired;
	}

	public boolean isCheckRequired() {
		return checkRequired;
	}
	
	
	

}
