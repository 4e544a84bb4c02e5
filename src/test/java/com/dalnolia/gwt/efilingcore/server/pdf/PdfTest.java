/*
 * Uses a Guice injector built from PdfFileModule for two things: to stamp a one-page PDF written
 * with iText, and to generate a notice of electronic filing from a set of PdfInfo parts. Both
 * results are checked by extracting the text of every page. Both tests use the same fixed filing
 * instant, so the output does not depend on the clock.
 */
package com.dalnolia.gwt.efilingcore.server.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalnolia.gwt.efilingcore.server.guice.PdfFileModule;
import com.dalnolia.gwt.efilingcore.server.pdf.annotation.CourtEFilingNoticePdfFileGen;
import com.dalnolia.gwt.efilingcore.shared.Document;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.dalnolia.gwt.efilingcore.shared.Filer;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Date;
import org.junit.Test;

/** Stamp a filed PDF and generate the notice of electronic filing, through PdfFileModule. */
public class PdfTest {

	/**
	 * JUnit creates a new instance for each test method, so each test gets a fresh injector.
	 */
	private final Injector injector = Guice.createInjector(new PdfFileModule());
	/**
	 * A fixed instant, shared by the stamp and the notice, keeps the generated text the same on
	 * every run.
	 */
	private final Date filed = new Date(1300000000000L);

	/**
	 * Concatenates the extracted text of every page in order. PdfReader numbers pages from 1, so
	 * the loop runs from 1 up to and including getNumberOfPages().
	 */
	private static String text(String file) throws Exception {
		PdfReader reader = new PdfReader(file);
		StringBuilder sb = new StringBuilder();
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			sb.append(new PdfTextExtractor(reader).getTextFromPage(page));
		}
		return sb.toString();
	}

	@Test
	public void stampsAFiledPdf() throws Exception {
		// Builds the input: a temporary file holding a single paragraph. Closing the iText
		// document finishes the file so PdfReader can open it later.
		File filedPdf = File.createTempFile("filed", ".pdf");
		com.lowagie.text.Document pdf = new com.lowagie.text.Document();
		PdfWriter.getInstance(pdf, new FileOutputStream(filedPdf));
		pdf.open();
		pdf.add(new Paragraph("Complaint for damages"));
		pdf.close();
		Document filedDoc = new Document("complaint", "9002.0", null);
		// The stamper reads its input from this file path.
		filedDoc.setFilePath(filedPdf.getPath());

		// The filer and court type parts supply the signature line that is printed on the stamp.
		Document stamped = injector.getInstance(CourtPdfFileStamper.class).stamp(filedDoc, filed,
				new PdfInfo.FilerInfo(new Filer.SimpleFiler("Ann Clerk")), new PdfInfo.CourtTypeInfo("Clerk"));

		// The stamped document keeps the id of the input and points to a new local temporary file.
		assertEquals("9002.0", stamped.getLcDocId());
		String file = ((FileUrl.LocalTempFileUrl) stamped.getFileUrl()).getFileName();
		assertTrue(file, file.endsWith("_STAMP.pdf"));
		// Stamping draws on the existing page and adds no new one.
		assertEquals(1, new PdfReader(file).getNumberOfPages());
		String text = text(file);
		// The filer name appears in capitals after "s/", followed by a comma and the court type.
		assertTrue(text, text.contains("E-FILED") && text.contains("s/ ANN CLERK, Clerk"));

		// Writes plain text under a .pdf name to check that the stamper rejects content that is
		// not a PDF.
		File notPdf = File.createTempFile("filed", ".pdf");
		Files.write(notPdf.toPath(), "not a PDF".getBytes("UTF-8"));
		filedDoc.setFilePath(notPdf.getPath());
		try {
			injector.getInstance(CourtPdfFileStamper.class).stamp(filedDoc, filed, new PdfInfo.CourtTypeInfo("Clerk"));
			// fail throws an AssertionError, which is not a RuntimeException, so it passes through
			// the catch below and fails the test.
			fail("a file that is no PDF can't be stamped");
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void generatesTheNoticeOfElectronicFiling() throws Exception {
		// A list of one served representation, pairing an attorney (name and bar id) with the
		// defendant they serve.
		PdfInfo.EServiceFilingRepListPdfInfo served = new PdfInfo.EServiceFilingRepListPdfInfo();
		served.add(new PdfInfo.EServiceFilingRepPdfInfo(new PdfInfo.AttorneyPdfInfo("John Q Smith", "1234-45"),
				new PdfInfo.DefendantPdfInfo("Acme Corp")));
		// Selects the notice generator by the CourtEFilingNoticePdfFileGen binding annotation
		// among the PdfFileGen bindings.
		FileGen gen = injector.getInstance(Key.get(PdfFileGen.class, CourtEFilingNoticePdfFileGen.class));

		// generate takes the filing instant followed by any number of PdfInfo parts, which fill
		// the notice.
		Document notice = gen.generate(filed,
				new PdfInfo.CaseNumberInfo("45D01-1101-CT-00012"), new PdfInfo.FilerInfo(new Filer.SimpleFiler("Ann Lee")),
				new PdfInfo.CourtTypeInfo("Attorney"), new PdfInfo.PlaintiffListPdfInfo("Ann Lee"),
				new PdfInfo.DefendantListPdfInfo("Acme Corp"), new PdfInfo.DocumentListStampInfo("Appearance", "Complaint"),
				served);

		assertEquals("Notice of Electronic Filing and Service", notice.getDescription());
		// The generated file's location is the URL's path followed directly by its name.
		String text = text(notice.getFileUrl().getPath() + notice.getFileUrl().getName());
		// Checks the title, the case number, the filer name in capitals, the court type placed
		// before the filer name, a listed document and the served party.
		assertTrue(text, text.contains("NOTICE OF ELECTRONIC FILING AND SERVICE") && text.contains("45D01-1101-CT-00012")
				&& text.contains("ANN LEE") && text.contains("Attorney Ann Lee") && text.contains("Complaint")
				&& text.contains("Acme Corp"));
	}
}
