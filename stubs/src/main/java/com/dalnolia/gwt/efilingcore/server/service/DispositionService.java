package com.dalnolia.gwt.efilingcore.server.service;

import com.dalnolia.courtviewaccess.server.exception.CourtViewAccessException;
import com.dalnolia.courtviewaccess.service.CourtViewData;
import com.dalnolia.gwt.efilingcore.shared.Disposition;
import java.util.List;

/**
 * Stand-in for the CourtView write side: a case's dispositions in the CourtView data (in memory),
 * one per case; the counts are the rows changed.
 */
public class DispositionService {

	private List<Disposition> of(Disposition d) throws CourtViewEFilingException {
		try {
			return CourtViewData.get().byId(d.getCaseId()).dispositions;
		} catch (CourtViewAccessException e) {
			throw new CourtViewEFilingException(e.getMessage());
		}
	}

	public int createDisposition(Disposition d) throws CourtViewEFilingException {
		of(d).add(d);
		return 1;
	}

	public int createDispositions(List<Disposition> ds) throws CourtViewEFilingException {
		int n = 0;
		for (Disposition d : ds) {
			n += createDisposition(d);
		}
		return n;
	}

	public int updateDisposition(Disposition d) throws CourtViewEFilingException {
		List<Disposition> list = of(d);
		int n = list.isEmpty() ? 0 : 1;
		list.clear();
		list.add(d);
		return n;
	}

	public void updateDispositionScrColCode(Disposition d) throws CourtViewEFilingException {
		updateDisposition(d);
	}

	public void updateDispositionScrColCodeAndJudgetMagistrate(Disposition d) throws CourtViewEFilingException {
		updateDisposition(d);
	}

	public void updateDispositionMagistrate(Disposition d) throws CourtViewEFilingException {
		updateDisposition(d);
	}

	public int updateDisposedCaseStatus(String caseStatusCodeDesc, int caseId) throws CourtViewEFilingException {
		Disposition probe = new Disposition(caseId);
		int n = 0;
		for (Disposition d : of(probe)) {
			d.setCaseStatusCodeDesc(caseStatusCodeDesc);
			n++;
		}
		return n;
	}
}
