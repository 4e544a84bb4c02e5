package com.dalnolia.gwt.efilingcore.server.service;

import com.dalnolia.gwt.efilingcore.shared.Case;
import com.dalnolia.gwt.efilingcore.shared.CaseNumber;
import com.dalnolia.gwt.efilingcore.shared.DocketTextList;
import com.dalnolia.gwt.efilingcore.shared.Party;

import java.util.List;

/**
 * First Port for all CMS that uses RAW database access. This is an ad hoc query
 * interface to get cms data into efiling.
 * 
 * <p>
 * All CMS that is accessed using the raw database method will have to implement this
 * interface. All functional applications code can access cms using this interface.
 *
 *
 */
public interface CmsAccessService {

	/**
	 * These use the efilingcore.shared Case, CaseNumber and Party types, not the
	 * com.compugov.domain types used by CourtViewAccessService.
	 */
	Case searchCase(CaseNumber caseNumber);

	List<Party> populateParties(CaseNumber caseNumber);

	public DocketTextList populateCcs(CaseNumber caseNumber);
}
