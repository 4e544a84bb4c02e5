/*
 * Builds the stamp table that PdfFileStamper places on every page. createStamper stores the date
 * and the info array in fields and creates a fixed-width three-column table. It then calls the
 * top-left, top-right, bottom-left and bottom-right cell hooks in that order. All four hooks do
 * nothing here, so subclasses fill the cells, reading the stored fields, which are set before any
 * hook runs. Each call overwrites those fields and the table.
 */
package com.dalnolia.gwt.efilingcore.server.pdf;

import com.dalnolia.gwt.efilingcore.shared.Filer;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class PdfStamp implements Stamp {

  protected Date stampDate;
  protected PdfInfo[] stampInfoList;

  protected PdfPTable stampTable;

  @Override
  public PdfPTable createStamper(final Date stampDate, final PdfInfo... stampInfo) {
    this.stampDate = stampDate;
    this.stampInfoList = stampInfo;
    createPdfTable();
    createTopLeftCell();
    createTopRightCell();
    createBottomLeftCell();
    createBottomRightCell();
    return stampTable;
  }

  protected void createBottomRightCell() {
  }

  protected void createBottomLeftCell() {
  }

  protected void createTopRightCell() {
  }

  protected void createTopLeftCell() {
  }

  protected final Filer getFiler() {
    for (PdfInfo stampInfo : stampInfoList) {
      // Matches the exact FilerInfo class only, returning the first one found; null when the array
      // has none.
      if (stampInfo instanceof PdfInfo.FilerInfo) {
        return ((PdfInfo.FilerInfo) stampInfo).getFiler();
      }
    }
    return null;
  }

  protected final Filer getFiler2() {
    for (PdfInfo stampInfo : stampInfoList) {
      if (stampInfo instanceof PdfInfo.FilerInfo2) {
        return ((PdfInfo.FilerInfo2) stampInfo).getFiler();
      }
    }
    return null;
  }

  protected void createPdfTable() {
    // Set a column width with absolute values
    float[] tabWidths = {
      64, 186, 274
    };
    // The widths add up to 64 + 186 + 274 = 524 points.
    stampTable = new PdfPTable(tabWidths);
    try {
      stampTable.setTotalWidth(tabWidths);
    } catch (DocumentException e1) {
      e1.printStackTrace();
    }
    // Locking keeps the table at its absolute 524-point width instead of scaling it to a
    // percentage of the page.
    stampTable.setLockedWidth(true);
  }

  protected final PdfPCell getEmptyCell() {
    PdfPCell emptyCell = new PdfPCell(new Paragraph(""));
    emptyCell.setBorder(Rectangle.NO_BORDER);
    return emptyCell;
  }

  protected final String getFormattedDate(Date date, String format) {
    // The fixed en-US locale keeps month and day names in English regardless of the server's
    // default locale; a new formatter is created on every call.
    SimpleDateFormat formatter = new SimpleDateFormat(format, new Locale("en", "US"));
    String dateString = formatter.format(date);
    return dateString;
  }
}
