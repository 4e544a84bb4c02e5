/*
 * Carries a case id and a list of dispositions. The case id is not set by the constructor and
 * stays 0 until setCaseId is called. The constructor keeps the caller's list itself, so
 * addDisposition appends to that same list, which must be non-null and modifiable.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DispositionResult implements Serializable   {
	private static final long serialVersionUID = 1L;
	private int caseId;
	private List<Disposition> dispositionList = new ArrayList<Disposition>();
	
	public DispositionResult(List<Disposition> dispositionList) {
		this.dispositionList = dispositionList;
	}

	public int getCaseId() {
		return caseId;
	}

	public void setCaseId(int caseId) {
		this.caseId = caseId;
	}

	public void addDisposition(Disposition disposition) {
		dispositionList.add(disposition);
	}

	public List<Disposition> getDispositionList() {
		return dispositionList;
	}

	public void setDispositionList(List<Disposition> dispositionList) {
		this.dispositionList = dispositionList;
	}

}
