/*
 * Maps five case types to fixed report column codes, and looks them up either by column code or by
 * a case number's case type. Both lookups scan SCRCOLCODES in order and return null when nothing
 * matches.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

@SuppressWarnings("serial")
public class SupremeCourtReportColCode implements Serializable {

	private static final long serialVersionUID = 1L;
	public static final SupremeCourtReportColCode MF = new SupremeCourtReportColCode(CaseTypeEnum.MF, "T");
	public static final SupremeCourtReportColCode CT = new SupremeCourtReportColCode(CaseTypeEnum.CT, "V");
	public static final SupremeCourtReportColCode CC = new SupremeCourtReportColCode(CaseTypeEnum.CC, "U");
	public static final SupremeCourtReportColCode PL = new SupremeCourtReportColCode(CaseTypeEnum.PL, "S");
	public static final SupremeCourtReportColCode MI = new SupremeCourtReportColCode(CaseTypeEnum.MI, "ZG");

	private static SupremeCourtReportColCode[] SCRCOLCODES = {MF, CT, CC, PL, MI};

	/**
	 * The match ignores case, so "zg" finds MI; a null code matches nothing and yields null.
	 */
	public static SupremeCourtReportColCode valueOf(String code) {
		for (SupremeCourtReportColCode scrColCd : SCRCOLCODES) {
			if (scrColCd.getCode().equalsIgnoreCase(code))
				return scrColCd;
		}
		return null;
	}

	/**
	 * The case number's case type is upper-cased before CaseTypeEnum.valueOf, and the result is
	 * compared by identity against each constant's case type.
	 */
	public static SupremeCourtReportColCode parse(CaseNumber caseNumber) {
		CaseTypeEnum ct = CaseTypeEnum.valueOf(caseNumber.getCaseType().toUpperCase());
		for (SupremeCourtReportColCode scrColCd : SCRCOLCODES) {
			if (scrColCd.getCaseType() == ct)
				return scrColCd;
		}
		return null;
	}

	private CaseTypeEnum caseType;
	private String code;

	/**
	 * Leaves both fields null; such an instance is not in SCRCOLCODES, so neither lookup returns
	 * it.
	 */
	public SupremeCourtReportColCode() {
	}

	private SupremeCourtReportColCode(CaseTypeEnum caseType, String code) {
		this.caseType = caseType;
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Renders the case type, '=', then the code plus a trailing space; a null part becomes empty,
	 * so a blank instance prints "=".
	 */
	@Override
	public String toString() {
			return	(getCaseType() != null ? getCaseType() : "")
					+ "="
					+ (getCode() != null ? getCode() + " " : "");
		}

	public CaseTypeEnum getCaseType() {
		return caseType;
	}

	public void setCaseType(CaseTypeEnum caseType) {
		this.caseType = caseType;
	}


}
