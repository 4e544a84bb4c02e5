package com.dalnolia.courtviewaccess.service;

import com.compugov.domain.CaseNumber;
import com.compugov.domain.DocketEntry;
import com.dalnolia.courtviewaccess.server.exception.CourtViewAccessException;
import com.dalnolia.gwt.efilingcore.shared.CourtViewId;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the CourtView docket lookup, over CourtViewData. */
public class GetDocketsService {

	public List<DocketEntry> getDocketForCaseId(int caseId) throws CourtViewAccessException {
		CourtViewData.CaseRec rec = CourtViewData.get().byId(caseId);
		List<DocketEntry> result = new ArrayList<DocketEntry>();
		for (CourtViewData.DocketRec d : rec.dockets) {
			DocketEntry de = new DocketEntry();
			de.setCaseNumber(CaseNumber.valueOf(rec.caseNumber));
			de.setCourtViewId(new CourtViewId(d.id));
			de.setRawDocketText(d.text);
			result.add(de);
		}
		return result;
	}

	public String getDocketTextForDocketId(Integer docketId) throws CourtViewAccessException {
		for (CourtViewData.CaseRec rec : CourtViewData.get().getCases()) {
			for (CourtViewData.DocketRec d : rec.dockets) {
				if (d.id == docketId) {
					return d.text;
				}
			}
		}
		throw new CourtViewAccessException("No docket " + docketId);
	}
}
