/*
 * Wizard-step widget contract that also accepts a document viewer URL.
 */
package com.dalnolia.gwt.efilingcore.client.ui;

import com.google.gwt.user.client.ui.IsWidget;

public interface DocumentUploadView extends IsWizardStep, IsWidget {
  
  void setDocViewerUrl(String docViewerUrl);
}
