package com.dalnolia.gwt.efilingcore.server.service;

import com.compugov.domain.Case;
import com.compugov.domain.CaseType;
import com.dalnolia.courtviewaccess.service.CourtViewData;
import com.dalnolia.gwt.efilingcore.shared.CaseTypeEnum;
import com.dalnolia.gwt.efilingcore.shared.CourtViewId;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the CourtView write side: opens a new case in the CourtView data (in memory) with
 * the next case id and the next sequence number of its court, type and month.
 */
public class CreateCaseNumberService {

	public Case createCaseNumber(CaseType caseType) throws CourtViewEFilingException {
		throw new CourtViewEFilingException("A case type and court room are needed to open a case");
	}

	public synchronized Case createCaseNumber(CaseTypeEnum caseType, String courtRoomCode) throws CourtViewEFilingException {
		String prefix = "45" + courtRoomCode + "-" + new SimpleDateFormat("yyMM").format(new Date()) + "-" + caseType.name() + "-";
		int id = 0;
		int seq = 0;
		for (CourtViewData.CaseRec c : CourtViewData.get().getCases()) {
			id = Math.max(id, c.id);
			if (c.caseNumber.startsWith(prefix)) {
				seq = Math.max(seq, Integer.parseInt(c.caseNumber.substring(prefix.length())));
			}
		}
		CourtViewData.CaseRec rec = new CourtViewData.CaseRec();
		rec.id = id + 1;
		rec.caseNumber = prefix + String.format("%05d", seq + 1);
		CourtViewData.get().getCases().add(rec);
		Case c = new Case();
		c.setCourtViewId(new CourtViewId(rec.id));
		c.setName(rec.caseNumber);
		return c;
	}
}
