/*
 * Binds PDF helpers by qualifier annotation. A PdfStamp marked @JudgeStamp resolves to
 * CoreCourtFilingPdfStamp, and a PdfFileGen marked @CourtEFilingNoticePdfFileGen resolves to
 * CoreCourtEFilingingNoticePdfFileGen. Injection points without these annotations get no binding
 * from this module.
 */
package com.dalnolia.gwt.efilingcore.server.guice;

import com.dalnolia.gwt.efilingcore.server.pdf.CoreCourtEFilingingNoticePdfFileGen;
import com.dalnolia.gwt.efilingcore.server.pdf.CoreCourtFilingPdfStamp;
import com.dalnolia.gwt.efilingcore.server.pdf.PdfFileGen;
import com.dalnolia.gwt.efilingcore.server.pdf.PdfStamp;
import com.dalnolia.gwt.efilingcore.server.pdf.annotation.CourtEFilingNoticePdfFileGen;
import com.dalnolia.gwt.efilingcore.server.pdf.annotation.JudgeStamp;
import com.google.inject.AbstractModule;

public class PdfFileModule extends AbstractModule {
	
	@Override
	protected void configure() {
		bind( PdfStamp.class ).annotatedWith(JudgeStamp.class).to( CoreCourtFilingPdfStamp.class );
		bind( PdfFileGen.class ).annotatedWith(CourtEFilingNoticePdfFileGen.class).to(CoreCourtEFilingingNoticePdfFileGen.class);
	}
}
