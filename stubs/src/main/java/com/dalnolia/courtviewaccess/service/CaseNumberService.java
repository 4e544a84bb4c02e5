package com.dalnolia.courtviewaccess.service;

import com.compugov.domain.CaseNumber;

/** Stand-in for the CourtView case number lookup, over CourtViewData. */
public class CaseNumberService {

	public CaseNumber getCaseNumberByCaseId(int caseId) {
		String number = CourtViewData.get().byIdOrEmpty(caseId).caseNumber;
		return number == null ? null : CaseNumber.valueOf(number);
	}
}
