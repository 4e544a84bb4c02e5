package com.dalnolia.courtviewaccess.service;

import com.compugov.domain.Party;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the CourtView lookup of the parties to serve in a case, over CourtViewData. */
public class GetPartyServiceMethodService {

	public List<Party> getServiceByCaseId(int caseId) {
		return new ArrayList<Party>(CourtViewData.get().byIdOrEmpty(caseId).parties);
	}
}
