/*
 * Contract for action-processing journals: save one from a status, update an existing journal, and
 * set the action name.
 */
package com.dalnolia.gwt.efilingcore.server.service;

import com.compugov.delegate.ActionProcessStatus;
import com.compugov.domain.ActionProcessJournalDomain;

public interface ActionProcessorJournalService {
	
	public void saveJournal(ActionProcessStatus status);
	
	public void updateJournal(ActionProcessJournalDomain journal);
	
	public void setActionName(String name);

}
