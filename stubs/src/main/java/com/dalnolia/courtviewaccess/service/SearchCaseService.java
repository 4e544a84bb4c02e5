package com.dalnolia.courtviewaccess.service;

import com.compugov.domain.Case;
import com.compugov.domain.CaseNumber;
import com.compugov.domain.Party;
import com.dalnolia.gwt.efilingcore.shared.CourtViewId;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the CourtView case search, over CourtViewData. */
public class SearchCaseService {

	private interface Match {
		boolean matches(CourtViewData.CaseRec c);
	}

	private List<Case> find(Match match, boolean withParties) {
		List<Case> result = new ArrayList<Case>();
		for (CourtViewData.CaseRec rec : CourtViewData.get().getCases()) {
			if (match.matches(rec)) {
				Case c = new Case();
				c.setCourtViewId(new CourtViewId(rec.id));
				if (withParties) {
					c.setParties(new ArrayList<Party>(rec.parties));
				}
				result.add(c);
			}
		}
		return result;
	}

	private static Match byNumber(final CaseNumber caseNumber) {
		return new Match() {
			public boolean matches(CourtViewData.CaseRec c) {
				return caseNumber.getCaseNumber().equals(CaseNumber.valueOf(c.caseNumber).getCaseNumber());
			}
		};
	}

	private static Match byName(final String first, final String last, final String company) {
		return new Match() {
			public boolean matches(CourtViewData.CaseRec c) {
				for (Party p : c.parties) {
					if (company != null ? company.equalsIgnoreCase(p.getCompanyName())
							: first.equalsIgnoreCase(p.getFirstName()) && last.equalsIgnoreCase(p.getLastName())) {
						return true;
					}
				}
				return false;
			}
		};
	}

	public List<Case> searchCases(CaseNumber caseNumber) {
		return find(byNumber(caseNumber), false);
	}

	public List<Case> searchCasesWithParties(CaseNumber caseNumber) {
		return find(byNumber(caseNumber), true);
	}

	public List<Case> searchCasesByFirstLastName(String first, String last) {
		return find(byName(first, last, null), false);
	}

	public List<Case> searchCasesWithPartiesByFirstLastName(String first, String last) {
		return find(byName(first, last, null), true);
	}

	public List<Case> searchCaseByCompanyName(String company) {
		return find(byName(null, null, company), false);
	}

	public List<Case> searchCaseWithPartiesByCompanyName(String company) {
		return find(byName(null, null, company), true);
	}
}
