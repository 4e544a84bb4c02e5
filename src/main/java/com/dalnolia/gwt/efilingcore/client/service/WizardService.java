package com.dalnolia.gwt.efilingcore.client.service;

import com.dalnolia.gwt.efilingcore.shared.Filing;

import java.io.Serializable;

/**
 * A wizard here is a Filing, and newWizard, submitWizard and deleteWizard all work on it.
 */
public interface WizardService extends Serializable {

	/**
	 * Create new wizard.
	 */
	public Filing newWizard();
	
	/**
	 * Submit wizard.
	 * 
	 * Returns {@link Filing} with updated status
	 */
	public Filing submitWizard(Filing wizard);

	
	void deleteWizard(Filing wizard);
	
}
