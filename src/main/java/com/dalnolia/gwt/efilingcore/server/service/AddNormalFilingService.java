package com.dalnolia.gwt.efilingcore.server.service;

import com.dalnolia.gwt.efilingcore.shared.FilingTemp;

/**
 * Service that submits a normal filing to the court.
 */
public interface AddNormalFilingService {
	
	/**
	 * Submits a normal filing with the court
	 * @param filing the filing to submit
	 */
	public String addNormalFiling(FilingTemp filing)
		throws CourtViewEFilingException;
	
}
