/*
 * Contract for stamping an existing Document with a date and info entries, returning the stamped
 * Document.
 */
package com.dalnolia.gwt.efilingcore.server.pdf;

import com.dalnolia.gwt.efilingcore.shared.Document;

import java.util.Date;

public interface FileStamper {

	Document stamp(Document document, Date stampDate, PdfInfo...stampInfos);
	
}
