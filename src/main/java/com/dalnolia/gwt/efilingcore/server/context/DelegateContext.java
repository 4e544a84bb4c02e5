/*
 * Declares accessors for three distinct DocketManagementService instances that an implementing
 * context supplies to callers.
 */
package com.dalnolia.gwt.efilingcore.server.context;

import com.compugov.service.document.pdf.DocketManagementService;

public interface DelegateContext {
  public DocketManagementService getNasStagingDocketDelegate();
  public DocketManagementService getNasOfficialDocketDelegate();
  public DocketManagementService getNasOriginalDocketDelegate();
}
