package com.dalnolia.courtviewaccess.service;

import com.dalnolia.gwt.efilingcore.shared.Disposition;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the CourtView disposition lookup, over CourtViewData. */
public class GetDispositionService {

	public List<Disposition> getDispositionsByCaseId(int caseId) {
		return new ArrayList<Disposition>(CourtViewData.get().byIdOrEmpty(caseId).dispositions);
	}
}
