/*
 * Base for stamp and generated-file layouts that holds the info entries a caller passes and looks
 * values up by entry type. Every lookup scans the array in order and uses only the first matching
 * entry. A missing entry yields null for the case number and the filers, an empty string for the
 * court types, and the list of a newly built list entry for the list lookups. The other helpers
 * format dates in US English and make borderless empty cells that pad table rows.
 */
package com.dalnolia.gwt.efilingcore.server.pdf;

import com.dalnolia.gwt.efilingcore.server.pdf.PdfInfo.CaseNumberInfo;
import com.dalnolia.gwt.efilingcore.server.pdf.PdfInfo.CourtTypeInfo;
import com.dalnolia.gwt.efilingcore.server.pdf.PdfInfo.CourtTypeInfo2;
import com.dalnolia.gwt.efilingcore.server.pdf.PdfInfo.DefendantListPdfInfo;
import com.dalnolia.gwt.efilingcore.server.pdf.PdfInfo.DocumentListStampInfo;
import com.dalnolia.gwt.efilingcore.server.pdf.PdfInfo.EServiceFilingRepListPdfInfo;
import com.dalnolia.gwt.efilingcore.server.pdf.PdfInfo.EServiceFilingRepPdfInfo;
import com.dalnolia.gwt.efilingcore.server.pdf.PdfInfo.FilerInfo;
import com.dalnolia.gwt.efilingcore.server.pdf.PdfInfo.FilerInfo2;
import com.dalnolia.gwt.efilingcore.server.pdf.PdfInfo.PlaintiffListPdfInfo;
import com.dalnolia.gwt.efilingcore.server.pdf.PdfInfo.StringValuedInfo;
import com.dalnolia.gwt.efilingcore.shared.Filer;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class PdfFile {
    
    /**
     * Must be set before any lookup runs, because iterating a null array throws
     * NullPointerException.
     */
    protected PdfInfo[] stampInfoList ;
    
    
    protected final String getCaseNumberInfo() {
        for (PdfInfo stampInfo : stampInfoList) {
            if (stampInfo instanceof CaseNumberInfo) {
                // Returns the raw case number string from the entry, unlike the stampers' lookup,
                // which converts it to a CaseNumber.
                return ((CaseNumberInfo)stampInfo).getCaseNumber();
            }
        }
        return null;
    }
        
    protected final Filer getFiler() {
        for (PdfInfo stampInfo : stampInfoList) {
            if (stampInfo instanceof FilerInfo) {
                return ((FilerInfo) stampInfo).getFiler();
            }
        }
        
        return null;
    }
    
    protected final Filer getFiler2() {
        for (PdfInfo stampInfo : stampInfoList) {
            if (stampInfo instanceof FilerInfo2) {
                return ((FilerInfo2) stampInfo).getFiler();
            }
        }
        
        return null;
    }
    
    protected final String getCourtStaffType() {
        for (PdfInfo stampInfo : stampInfoList) {
            if (stampInfo instanceof CourtTypeInfo) {
                return ((CourtTypeInfo)stampInfo).getValue();
            }
        }
        return "";
    }
    
    protected final String getCourtStaffType2() {
        for (PdfInfo stampInfo : stampInfoList) {
            if (stampInfo instanceof CourtTypeInfo2) {
                return ((CourtTypeInfo2)stampInfo).getValue();
            }
        }
        return "";
    }
    
    protected final String getFormattedDate(Date date, String format) {
        // A new formatter on each call keeps SimpleDateFormat instances unshared. The fixed US
        // English locale keeps month names and AM/PM markers in English whatever the server
        // default is.
        SimpleDateFormat formatter = new SimpleDateFormat(format, new Locale("en", "US"));
        return formatter.format(date);
    }

    protected final PdfPCell getEmptyCell() {
        // Used to pad table rows so each row reaches its column count.
        PdfPCell emptyCell = new PdfPCell(new Paragraph(""));
        emptyCell.setBorder(Rectangle.NO_BORDER);
        return emptyCell;
    }
    
    protected final List<StringValuedInfo> getPlaintiffListStampInfo() {
        for (PdfInfo stampInfo : stampInfoList) {
            if (stampInfo instanceof PlaintiffListPdfInfo) {
                return ((PlaintiffListPdfInfo)stampInfo).getStringValuedList();
            }
        }
        // Falling back to a new entry's list gives callers that default list instead of a null
        // from this method.
        return new PlaintiffListPdfInfo().getStringValuedList();
    }
    
    protected final List<StringValuedInfo> getDefendantListStampInfo() {
        for (PdfInfo stampInfo : stampInfoList) {
            if (stampInfo instanceof DefendantListPdfInfo) {
                return ((DefendantListPdfInfo)stampInfo).getStringValuedList();
            }
        }
        return new DefendantListPdfInfo().getStringValuedList();
    }
    
    protected final List<StringValuedInfo> getDocumentListStampInfo() {
        for (PdfInfo stampInfo : stampInfoList) {
            if (stampInfo instanceof DocumentListStampInfo) {
                return ((DocumentListStampInfo)stampInfo).getStringValuedList();
            }
        }
        return new DocumentListStampInfo().getStringValuedList();
    }
    
    protected final List<EServiceFilingRepPdfInfo> getEServiceFilingRepStampInfoList() {
        for (PdfInfo stampInfo : stampInfoList) {
            if (stampInfo instanceof EServiceFilingRepListPdfInfo) {
                return ((EServiceFilingRepListPdfInfo)stampInfo).getEServiceFilingRepList();
            }
        }
        // Same fallback pattern as the list lookups above, applied to the e-service filing
        // representative list.
        return new EServiceFilingRepListPdfInfo().getEServiceFilingRepList();
    }
}
