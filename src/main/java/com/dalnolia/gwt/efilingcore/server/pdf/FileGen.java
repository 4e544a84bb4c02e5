/*
 * Contract for producing a new Document from a stamp date and info entries.
 */
package com.dalnolia.gwt.efilingcore.server.pdf;

import com.dalnolia.gwt.efilingcore.shared.Document;

import java.util.Date;

public interface FileGen {

	Document generate(Date stampDate, PdfInfo...stampInfos);

}
