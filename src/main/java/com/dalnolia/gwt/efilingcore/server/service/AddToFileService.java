package com.dalnolia.gwt.efilingcore.server.service;

import com.dalnolia.gwt.efilingcore.shared.FilingTemp;

/**
 * This is the main service that should be called in order to add 
 * to file a case.
 */
public interface AddToFileService {

	/**
	 * Returns a String on success; failures arrive as checked CourtViewEFilingException.
	 */
	public String addTofile(FilingTemp filing)
			throws CourtViewEFilingException;

}
