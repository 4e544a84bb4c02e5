/*
 * Contract for building a stamp table from a date and stamp info.
 */
package com.dalnolia.gwt.efilingcore.server.pdf;

import com.lowagie.text.pdf.PdfPTable;

import java.util.Date;

public interface Stamp {
  public PdfPTable createStamper(Date stampDate, PdfInfo... stampInfo);
}
