package com.dalnolia.courtviewaccess.service;

import com.dalnolia.courtviewaccess.server.exception.CourtViewAccessException;
import com.dalnolia.gwt.efilingcore.shared.Party;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the CourtView party access, giving the project's own Party, over CourtViewData. */
public class PartyAccessService {

	public List<Party> getPartyNames(int caseId) throws CourtViewAccessException {
		List<Party> result = new ArrayList<Party>();
		for (com.compugov.domain.Party p : CourtViewData.get().byId(caseId).parties) {
			Party party = new Party();
			party.setFirstName(p.getFirstName());
			party.setLastName(p.getLastName());
			party.setCompanyName(p.getCompanyName());
			party.setAsCompany(p.isAsCompany());
			result.add(party);
		}
		return result;
	}

	public List<Party> getPartiesByCaseId(int caseId) throws CourtViewAccessException {
		List<Party> result = getPartyNames(caseId);
		List<com.compugov.domain.Party> rows = CourtViewData.get().byId(caseId).parties;
		for (int i = 0; i < result.size(); i++) {
			result.get(i).setPartyType(rows.get(i).getPartyType());
			result.get(i).setCaseId(caseId);
		}
		return result;
	}
}
