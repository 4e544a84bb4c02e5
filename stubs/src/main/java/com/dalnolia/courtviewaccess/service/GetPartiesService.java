package com.dalnolia.courtviewaccess.service;

import com.compugov.domain.Party;
import com.dalnolia.courtviewaccess.server.exception.CourtViewAccessException;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the CourtView party lookup, over CourtViewData. */
public class GetPartiesService {

	public List<Party> getPartiesForCaseId(int caseId) throws CourtViewAccessException {
		return new ArrayList<Party>(CourtViewData.get().byId(caseId).parties);
	}
}
