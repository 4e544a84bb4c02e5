package com.dalnolia.gwt.efilingcore.server.service;

import com.dalnolia.courtviewaccess.server.exception.CourtViewAccessException;
import com.dalnolia.courtviewaccess.service.CourtViewData;

/** Stand-in for the CourtView write side: docket entries added or changed in the CourtView data (in memory). */
public class DocketService {

	/** Adds a docket entry to the case and gives its new docket id. */
	public synchronized int insert(int caseId, String docketText) throws CourtViewEFilingException {
		int id = 0;
		for (CourtViewData.CaseRec c : CourtViewData.get().getCases()) {
			for (CourtViewData.DocketRec d : c.dockets) {
				id = Math.max(id, d.id);
			}
		}
		CourtViewData.DocketRec rec = new CourtViewData.DocketRec();
		rec.id = id + 1;
		rec.text = docketText;
		try {
			CourtViewData.get().byId(caseId).dockets.add(rec);
		} catch (CourtViewAccessException e) {
			throw new CourtViewEFilingException(e.getMessage());
		}
		return rec.id;
	}

	/** Replaces the text of a docket entry; gives the number of entries changed (0 or 1). */
	public int updateDocketTextForDocketId(Integer docketId, String docketText) throws CourtViewEFilingException {
		for (CourtViewData.CaseRec c : CourtViewData.get().getCases()) {
			for (CourtViewData.DocketRec d : c.dockets) {
				if (d.id == docketId) {
					d.text = docketText;
					return 1;
				}
			}
		}
		return 0;
	}
}
