package com.dalnolia.gwt.efilingcore.client.ui;

/**
 * Wizard step to implement
 */
public interface IsWizardStep {
  
  /**
   * Every step must supply both a reset and a validity check.
   */
  void clear();
  
  boolean isValidStep();
}
