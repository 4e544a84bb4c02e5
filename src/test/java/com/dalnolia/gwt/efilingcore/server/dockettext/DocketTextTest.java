/*
 * Converts a court filing to docket text with the Docketify from DocketifyFactory, reads it back,
 * and also parses the same text into a DocketEntry with DocketTextParser. A second test feeds an
 * older bracket-tagged layout and checks that each tag lands in its field. A third shows that a
 * text the parser does not accept as tagged is kept whole as raw text.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.compugov.domain.DocketEntry;
import com.dalnolia.gwt.efilingcore.shared.CaseNumber;
import com.dalnolia.gwt.efilingcore.shared.Document;
import com.dalnolia.gwt.efilingcore.shared.Filer;
import com.dalnolia.gwt.efilingcore.shared.filing.CourtFiling;
import java.util.Date;
import org.junit.Test;

/** A court filing as docket text and back; legacy tagged docket text into a docket entry. */
public class DocketTextTest {

	@Test
	public void courtFilingRoundTripsThroughDocketText() {
		CourtFiling filing = new CourtFiling(CaseNumber.valueOf("45D01-1101-CT-12"));
		// A fixed millisecond time, so the filed date read back can be compared with equals.
		filing.setFilingDate(new Date(1300000000000L));
		filing.setDocketText("Order granting continuance.");
		filing.getFilerList().add(new Filer.SimpleFiler("Judge Hart", "J-7"));
		// The first document is made public and the second keeps its default; after the round trip
		// the first appears among documents and the second among green sheets.
		Document order = new Document("Order", "9002.0", null);
		order.setPrivacy(Document.PUBLIC_ACCESS);
		filing.addDocument(order);
		filing.addDocument(new Document("Summons", "9002.1", null));

		Docketify docketify = DocketifyFactory.getDocketify();
		String text = docketify.toDocketText(filing);
		// The text is passed as the assertion message, so a failure shows what was produced.
		assertTrue(text, docketify.isDocketTextTypeOf(CourtDocketText.class, text));

		CourtDocketText back = docketify.fromDocketText(text);
		assertEquals("Order granting continuance.", back.getText());
		// The signer prints as the name followed by the id in parentheses; with one filer the
		// second signer stays null.
		assertEquals("Judge Hart (J-7)", back.getSigner1().toString());
		assertNull(back.getSigner2());
		assertEquals(filing.getFilingDate(), back.getFiledDate());
		assertEquals("9002.0", back.getDocuments().get(0).getLcDocId());
		assertEquals("9002.1", back.getGreenSheets().get(0).getLcDocId());

		// The older parser, given the same text, must agree on the court text, the signer name and
		// the filed date.
		DocketEntry entry = new DocketTextParser().parse(text);
		assertEquals("Order granting continuance.", entry.getCourtText());
		assertEquals("Judge Hart", entry.getCourtSigner().getName());
		assertEquals(filing.getFilingDate(), entry.getEfiledDate());
	}

	@Test
	public void legacyTaggedTextIsParsedIntoAnEntry() {
		// Each [Tag:] opens a field that runs to the next tag; documents are description (id)
		// pairs separated by commas, parties are split at commas, and the final [Free Filing] tag
		// has no value.
		String legacy = "[E-Filed:] 2011-02-01 10:15:00.0 JS [Processed:] 02/02/2011 AB"
				+ " [Documents:] Appearance (11.0), Motion to Dismiss (11.1) [Green Sheets:] Summons (11.2)"
				+ " [Proposed:] Order (11.3) [Party:] Acme Corp,First Bank [Attorney:] John Q Smith (1234-45)"
				+ " [Text:] Motion to dismiss. [Signed:] Hart J (77) [Print Capture Processed:] 02/03/2011 CD [Free Filing]";
		DocketEntry entry = new DocketTextParser().parse(legacy);

		// Date fields keep their full text, initials included, as the Initial values, while the
		// parsed date leaves the initials out.
		assertEquals("2011-02-01 10:15:00.0 JS", entry.getEfiledDateInitial());
		assertEquals(new java.sql.Timestamp(entry.getEfiledDate().getTime()).toString(), "2011-02-01 10:15:00.0");
		assertEquals("02/02/2011 AB", entry.getProcessedDateInitial());
		assertEquals("02/03/2011 CD", entry.getPrintCaptureProcessedDateInitial());
		// Four documents in tag order: two from Documents, then the green sheet, then the proposed
		// one; the green sheet at index 2 is marked confidential.
		assertEquals(4, entry.getDocuments().size());
		assertEquals("Motion to Dismiss", entry.getDocuments().get(1).getDescription());
		assertEquals("11.1", entry.getDocuments().get(1).getLcDocId());
		assertTrue(entry.getDocuments().get(2).isConfidential());
		assertEquals("11.3", entry.getDocuments().get(3).getLcDocId());
		assertEquals("First Bank", entry.getParties().get(1).getCompanyName());
		// The attorney's last word becomes the last name and the text in parentheses the bar id.
		assertEquals("Smith", entry.getAttorney().getLastName());
		assertEquals("1234-45", entry.getAttorney().getBarId());
		assertEquals("Motion to dismiss.", entry.getCourtText());
		assertEquals("77", entry.getCourtSigner().getId());
		assertTrue(entry.isFreeFiling());
		// A fully parsed text leaves no raw text on the entry.
		assertNull(entry.getRawDocketText());
	}

	@Test
	public void untaggedTextStaysRaw() {
		// Only one tag followed by free text: the whole string is kept as raw text and the
		// free-filing flag stays off.
		DocketEntry entry = new DocketTextParser().parse("[Processed:] 02/02/2011 AB only");
		assertEquals("[Processed:] 02/02/2011 AB only", entry.getRawDocketText());
		assertFalse(entry.isFreeFiling());
	}
}
