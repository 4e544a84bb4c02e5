package com.dalnolia.courtviewaccess.service;

import com.dalnolia.gwt.efilingcore.shared.Judgement;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the CourtView judgement lookup, over CourtViewData. */
public class GetJudgementService {

	public List<Judgement> getJudgementByCaseId(int caseId) {
		return new ArrayList<Judgement>(CourtViewData.get().byIdOrEmpty(caseId).judgements);
	}
}
