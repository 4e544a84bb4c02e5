/*
 * Gives file stampers two lookups over the info array handed to a stamp call. Each scans the
 * entries in order, uses only the first entry of the wanted type, and returns null when none is
 * present.
 */
package com.dalnolia.gwt.efilingcore.server.pdf;

import com.dalnolia.gwt.efilingcore.server.pdf.PdfInfo.CaseNumberInfo;
import com.dalnolia.gwt.efilingcore.server.pdf.PdfInfo.FilerInfo2;
import com.dalnolia.gwt.efilingcore.shared.CaseNumber;
import com.dalnolia.gwt.efilingcore.shared.Filer;

public abstract class BaseFileStamper implements FileStamper {
    
    protected final Filer getFiler2(PdfInfo[] stampInfoList) {
        for (PdfInfo stampInfo : stampInfoList) {
            if (stampInfo instanceof FilerInfo2) {
                return ((FilerInfo2) stampInfo).getFiler();
            }
        }
        
        return null;
    }
    
    protected final CaseNumber getCaseNumber(PdfInfo[] stampInfoList) {
    	for (PdfInfo stampInfo : stampInfoList) {
    		if (stampInfo instanceof CaseNumberInfo) {
    			// The case number is built from the entry through toCaseNumber, not returned as
    			// the entry itself.
    			return ((CaseNumberInfo) stampInfo).toCaseNumber();
    		}
    	}
    	
    	return null;
    }

}
