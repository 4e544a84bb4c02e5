package com.compugov.domain;

/**
 * Stand-in for the compugov domain library's case number: the same parsing as the project's own
 * shared CaseNumber, which it extends.
 */
public class CaseNumber extends com.dalnolia.gwt.efilingcore.shared.CaseNumber {

	public CaseNumber(String caseNumber) {
		super(caseNumber);
	}

	public static CaseNumber valueOf(String caseNumber) {
		return new CaseNumber(caseNumber);
	}
}
