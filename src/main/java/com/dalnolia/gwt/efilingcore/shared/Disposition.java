/*
 * A disposition records how a case was resolved, tied to the case by id and by number. It holds
 * disposition and action codes with their descriptions, a judge, an optional magistrate id, report
 * row and column codes, and status and disposition dates. Sequence starts at 1 and the termination
 * code at UNTERM, the same termination value DispositionCode.UNDSP carries. hasDisposition checks
 * only that a code object is set, and toString joins the key fields into one line.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.Date;

public class Disposition extends Domain {
	
	private static final long serialVersionUID = -5862078928233929019L;
	private ActionCode actionCode;
	private DispositionCode dispositionCode;
	private String caseStatusCodeDesc;
	private String actionCodeDesc;
	/**
	 * The judge field is package-private rather than private, so classes in this package can read
	 * or set it directly as well as through the accessors.
	 */
	Judge judge;
	private Date caseStatusDate;
	private Date dispositionDate;
	private int caseId;
	private String caseNumber;
	private int sequenceId = 1;
	private String terminationCode = "UNTERM";
	private SupremeCourtReportColCode scrColCode;
	private SupremeCourtReportRowCode scrRowCode;
	private Integer magistrateId;
	private String descriptionForOther;
	
	public Disposition() {
		 super();
	}

	/**
	 * Only the case id is set here; the case number string stays null until setCaseNumber is
	 * called, and nothing keeps the two in step.
	 */
	public Disposition(int caseId) {
		this();
		this.caseId = caseId;
	}
	
	public Judge getJudge() {
		return judge;
	}

	public void setJudge(Judge judge) {
		this.judge = judge;
	}

	public String getActionCodeDesc() {
		return actionCodeDesc;
	}

	public void setActionCodeDesc(String actionCodeDesc) {
		this.actionCodeDesc = actionCodeDesc;
	}

	public String getCaseStatusCodeDesc() {
		return caseStatusCodeDesc;
	}

	public void setCaseStatusCodeDesc(String caseStatusCodeDesc) {
		this.caseStatusCodeDesc = caseStatusCodeDesc;
	}

	public Date getCaseStatusDate() {
		return caseStatusDate;
	}

	public void setCaseStatusDate(Date caseStatusDate) {
		this.caseStatusDate = caseStatusDate;
	}

	public Date getDispositionDate() {
		return dispositionDate;
	}

	public void setDispositionDate(Date dispositionDate) {
		this.dispositionDate = dispositionDate;
	}

	/**
	 * Returns the serialization version constant; it plays no part in instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getCaseId() {
		return caseId;
	}

	public void setCaseId(int caseId) {
		this.caseId = caseId;
	}

	public int getSequenceId() {
		return sequenceId;
	}

	public void setSequenceId(int sequenceId) {
		this.sequenceId = sequenceId;
	}

	public String getCaseNumber() {
		return caseNumber;
	}

	public void setCaseNumber(String caseNumber) {
		this.caseNumber = caseNumber;
	}

	public String getTerminationCode() {
		return terminationCode;
	}

	public void setTerminationCode(String terminationCode) {
		this.terminationCode = terminationCode;
	}

	public DispositionCode getDispositionCode() {
		return dispositionCode;
	}

	public void setDispositionCode(DispositionCode dispCode) {
		this.dispositionCode = dispCode;
	}

	/**
	 * Returns true once any code object is set, even DispositionCode.NONE;
	 * DispositionCode.hasDisposition is the check that treats NONE as no disposition.
	 */
	public boolean hasDisposition() {
		return getDispositionCode() != null;
	}

	
	public ActionCode getActionCode() {
		return actionCode;
	}

	public void setActionCode(ActionCode actionCode) {
		this.actionCode = actionCode;
	}

	/**
	 * The disposition, termination and action codes are always printed, as null when unset, while
	 * report codes, judge id and magistrate id are added only when present. For example, case 5
	 * with no codes set prints "caseId=5 dispCode=null termCode=UNTERM actionCode=null", and a
	 * DISMISSED code prints as "dispCode=DIS Dismissed".
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder("caseId=" + getCaseId());
		sb.append(" dispCode=" + dispositionCode);
		sb.append(" termCode=" + terminationCode);
		sb.append(" actionCode=" + actionCode);

		if (scrColCode != null)
			sb.append(" scrColCode=" + scrColCode.getCode());
		if (scrRowCode != null)
			sb.append(" scrRowCode=" + scrRowCode.getCode());
		if (judge != null)
			sb.append(" JudgeId=" + judge.getJudgeId());
		if (magistrateId != null)
			sb.append(" MagistrateId=" + magistrateId);
		
		return sb.toString();
	}

	public SupremeCourtReportColCode getScrColCode() {
		return scrColCode;
	}

	/**
	 * The parameter name differs from the field, but the value is stored as the report column
	 * code.
	 */
	public void setScrColCode(SupremeCourtReportColCode scrRowRelText) {
		this.scrColCode = scrRowRelText;
	}

	public Integer getMagistrateId() {
		return magistrateId;
	}

	public void setMagistrateId(Integer magistrateId) {
		this.magistrateId = magistrateId;
	}

	public SupremeCourtReportRowCode getScrRowCode() {
		return scrRowCode;
	}

	/**
	 * The parameter name differs from the field, but the value is stored as the report row code.
	 */
	public void setScrRowCode(SupremeCourtReportRowCode scrMatterRelText) {
		this.scrRowCode = scrMatterRelText;
	}

	public void setDescriptionForOther(String descriptionForOther) {
		this.descriptionForOther = descriptionForOther;
	}

	public String getDescriptionForOther() {
		return descriptionForOther;
	}

}
