/*
 * Lays out the court's e-filing stamp as a table with fixed point widths, filled in rows of three
 * cells. The first row holds the filer signature: either one signature line in the third column
 * or, when a second filer entry exists, a nested two-signature table followed by two empty cells.
 * The second row holds a black E-FILED cell, the formatted stamp time and a fixed court location
 * label. Filers and court types come from the inherited info array, so it must be set before any
 * cell method runs.
 */
package com.dalnolia.gwt.efilingcore.server.pdf;

import com.dalnolia.gwt.efilingcore.server.pdf.PdfInfo.CourtTypeInfo;
import com.dalnolia.gwt.efilingcore.server.pdf.PdfInfo.CourtTypeInfo2;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.Color;

public class CoreCourtFilingPdfStamp extends PdfStamp {
    
    public static final String E_FILED = "E-FILED";
    
    Font titleFont = new Font(Font.HELVETICA, 18, Font.BOLD);
    Font sectionFont = new Font(Font.HELVETICA, 14, Font.BOLD);
    Font timestampFont = new Font(Font.HELVETICA, 12, Font.BOLD);
    Font smallBoldFont = new Font(Font.HELVETICA, 10, Font.BOLD);
    Font realSmallFont = new Font(Font.HELVETICA, 9, Font.BOLD);
    Font invertedTitleFont = new Font(Font.HELVETICA, 18, Font.BOLD, Color.WHITE);
    Font invertedSubTitleFont = new Font(Font.HELVETICA, 14, Font.BOLD, Color.WHITE);
    Font defectiveTitleFont = new Font(Font.HELVETICA, 9, Font.BOLD, Color.WHITE);
    
    String separator = "/";
    
    @Override
    protected final void createPdfTable() {
        // Widths are in points. One filer gives 64 + 166 + 274 = 504, and two filers widen the
        // middle column to give 64 + 186 + 274 = 524, which matches the nested signature table's
        // 250 + 274.
        float[] tabWidths;
        
        if(hasFiler2()) {
            tabWidths = new float[] {64, 186, 274};
        } else {
            tabWidths = new float[] {64, 166, 274};
        }
        
        stampTable = new PdfPTable(tabWidths);
        try {
            // A DocumentException here is printed and not rethrown, so table construction
            // continues.
            stampTable.setTotalWidth(tabWidths);
        } catch (DocumentException e1) {
            e1.printStackTrace();
        }
        // Locking makes the table use the total width set above instead of a share of the page
        // width.
        stampTable.setLockedWidth(true);
    }

    @Override
    protected void createTopLeftCell() {
        // Cells are added left to right and wrap every three, so each branch adds exactly three
        // cells to fill the first row.
        if(!hasFiler2()) {
            this.createTopLeftCellForOneFiler();
        } else {
            this.createTopLeftCellForTwoFilers();
        }
        
    }
    
    private boolean hasFiler2() {
        return getFiler2() != null ;
    }
    
    private void createTopLeftCellForOneFiler() {
        stampTable.addCell(this.getEmptyCell());
        stampTable.addCell(this.getEmptyCell());
        
        String filerName = this.getFiler() != null ? this.getFiler().getFilerName() : "";
        // A missing filer or CourtTypeInfo entry leaves blanks; with neither present the text is
        // "s/ , ".
        PdfPCell filerNameCell = new PdfPCell(new Paragraph("s/ " + filerName.toUpperCase() + ", " + getCourtStaffType(), timestampFont));
        filerNameCell.setBorderWidth(2);
        filerNameCell.setPadding(3);
        filerNameCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        filerNameCell.setPaddingBottom(7);
        stampTable.addCell(filerNameCell);
    }
    
    private void createTopLeftCellForTwoFilers() {
        float[] tabWidths = {250, 274};
        PdfPTable signatureTable = new PdfPTable(tabWidths);
        signatureTable.setHorizontalAlignment(Element.ALIGN_LEFT);
        try {
            signatureTable.setTotalWidth(tabWidths);
        } catch (DocumentException e1) {
            e1.printStackTrace();
        }
        signatureTable.setLockedWidth(true);
        
        // Both names fall back to an empty string when their filer entry is missing.
        boolean hasFiler2 = getFiler2() != null;
        
        String filer1name = getFiler() != null ? getFiler().getFilerName() : "";
        String filer2name = hasFiler2 ? getFiler2().getFilerName() : "";
        
        // Both signature lines take their suffix from the CourtTypeInfo2 entry; the first court
        // type is not used in this layout.
        PdfPCell filer1PdfCell = new PdfPCell(new Paragraph("s/ " + filer1name.toUpperCase() + ", " + getCourtStaffType2(), timestampFont));
        filer1PdfCell.setBorderWidth(2);
        filer1PdfCell.setPadding(3);
        filer1PdfCell.setPaddingBottom(7);
        filer1PdfCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        signatureTable.addCell(filer1PdfCell);
        
        PdfPCell filer2PdfCell = new PdfPCell(new Paragraph("s/ " + filer2name.toUpperCase() + ", " + getCourtStaffType2(), timestampFont));
        filer2PdfCell.setBorderWidth(2);
        filer2PdfCell.setPadding(3);
        filer2PdfCell.setPaddingBottom(7);
        filer2PdfCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        signatureTable.addCell(filer2PdfCell);
 
        // The nested table goes into a single borderless cell with no column span, so it takes the
        // first column slot of the row.
        PdfPCell signatureCell = new PdfPCell(signatureTable);
        signatureCell.setBorder(Rectangle.NO_BORDER);
        stampTable.addCell(signatureCell);
        
        stampTable.addCell(this.getEmptyCell());
        stampTable.addCell(this.getEmptyCell());
    }

    @Override
    protected void createBottomLeftCell() {
        // White bold text on a black background makes the inverted E-FILED label in the first
        // column.
        Paragraph ef = new Paragraph(E_FILED, invertedSubTitleFont);
        PdfPCell efiled = new PdfPCell(ef);
        efiled.setVerticalAlignment(Element.ALIGN_TOP);
        efiled.setPaddingBottom(7);
        efiled.setBackgroundColor(Color.BLACK);
        efiled.setBorderWidth(2);
        stampTable.addCell(efiled);
        
        // After a leading space, the pattern gives the year, the abbreviated month name, the day,
        // AM or PM, the 12-hour hour and two-digit minutes, each separated by a space.
        PdfPCell timeStamp = new PdfPCell(new Paragraph(" " + this.getFormattedDate(stampDate, "yyyy MMM d a h mm"), sectionFont));
        timeStamp.setBorderWidth(2);
        timeStamp.setVerticalAlignment(Element.ALIGN_TOP);
        timeStamp.setPaddingBottom(7);
        stampTable.addCell(timeStamp);
    }

    @Override
    protected void createBottomRightCell() {
        // The court location is fixed text in the 9-point bold font, and it completes the second
        // row in the third column.
        PdfPCell clerk = new PdfPCell(new Paragraph("Lake County Super. Ct. Cnty. Div. - Crown Pt. - SC - Room 3 - D09", realSmallFont));
        clerk.setBorderWidth(2);
        clerk.setPadding(3);
        clerk.setVerticalAlignment(Element.ALIGN_MIDDLE);
        clerk.setPaddingBottom(7);
        stampTable.addCell(clerk);
    }
    
    private String getCourtStaffType() {
        // Only the first CourtTypeInfo entry counts; with none, the signature suffix is empty.
        for (PdfInfo stampInfo : this.stampInfoList) {
            if (stampInfo instanceof CourtTypeInfo) {
                return ((CourtTypeInfo)stampInfo).getValue();
            }
        }
        return "";
    }
    
    private String getCourtStaffType2() {
        for (PdfInfo stampInfo : this.stampInfoList) {
            if (stampInfo instanceof CourtTypeInfo2) {
                return ((CourtTypeInfo2)stampInfo).getValue();
            }
        }
        return "";
    }

}
