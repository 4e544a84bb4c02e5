/*
 * Adds a filed date to DocketText. populate first runs the document sorting from DocketText, then
 * copies the filing's date.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import com.dalnolia.gwt.efilingcore.shared.Filing;

import java.util.Date;

public class EFiledDocketText extends DocketText {

  private static final long serialVersionUID = -1799734694673622946L;
  
  private Date filedDate;
  
  protected EFiledDocketText() {
  }

  @Override
  public void populate(Filing filing) {
    super.populate(filing);
    populateFiledDate(filing);
  }
  
  protected void populateFiledDate(Filing filing) {
    this.setFiledDate(filing.getFilingDate());
  }
  
  /**
   * The getter is package-private, so only classes in this package, such as DocketTextParser, can
   * read the date.
   */
  Date getFiledDate() {
    return filedDate;
  }
  
  protected void setFiledDate(Date filedDate) {
    this.filedDate = filedDate;
  }

}
