/*
 * Filing record for a new court filing that adds filers, a docket type and text, and a disposition
 * to the base Filing.
 */
package com.dalnolia.gwt.efilingcore.shared.filing;

import com.dalnolia.gwt.efilingcore.server.docket.AsDocketText;
import com.dalnolia.gwt.efilingcore.shared.CaseNumber;
import com.dalnolia.gwt.efilingcore.shared.Disposition;
import com.dalnolia.gwt.efilingcore.shared.Filing;

@AsDocketText(id = "CourtNewFiling")
    public class CourtFiling extends Filing {

	private static final long serialVersionUID = 2388963672241023821L;
	/**
	 * Starts as an empty list, so getFilerList returns a non-null value until setFilerList
	 * replaces it.
	 */
	private FilerList filerList = new FilerList();
	private String docketType;
	private String docketText;
	private Disposition disposition;


	public CourtFiling() {
	}

	/**
	 * Passes the case number to Filing; the no-argument constructor leaves it to Filing's default.
	 */
	public CourtFiling(CaseNumber caseNumber) {
		super(caseNumber);
	}

	public FilerList getFilerList() {
		return filerList;
	}

	public void setFilerList(FilerList filerList) {
		this.filerList = filerList;
	}
	public String getDocketType() {
		return docketType;
	}
	public void setDocketType(String docketType) {
		this.docketType = docketType;
	}
	public String getDocketText() {
		return docketText;
	}	
    public void setDocketText(String docketText) {
		this.docketText = docketText;
	}

	
	public Disposition getDisposition() {
		return disposition;
	}

	public void setDisposition(Disposition disposition) {
		this.disposition = disposition;
	}

}
