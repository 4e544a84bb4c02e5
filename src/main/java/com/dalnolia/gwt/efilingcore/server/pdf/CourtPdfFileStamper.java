/*
 * A Guice-injected core file stamper whose stamp layout is the PdfStamp bound under the JudgeStamp
 * qualifier.
 */
package com.dalnolia.gwt.efilingcore.server.pdf;

import com.dalnolia.gwt.efilingcore.server.pdf.annotation.JudgeStamp;
import com.google.inject.Inject;

public class CourtPdfFileStamper extends CorePdfFileStamper {

	private static final long serialVersionUID = 1L;

	@Inject
	public CourtPdfFileStamper(@JudgeStamp PdfStamp stamper) {
		super(stamper);
	}

}
