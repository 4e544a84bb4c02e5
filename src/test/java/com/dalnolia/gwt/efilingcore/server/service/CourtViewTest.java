/*
 * Tests case reads and e-filing writes against the direct implementations, and the
 * CmsAccessService as bound by the installed Guice module. One injector per test instance provides
 * the read service, the e-filing service and the CmsAccessService. The write test relies on the
 * read service seeing what the e-filing service writes. Unknown ids produce empty results rather
 * than exceptions, but the empty form differs from one method to another.
 */
package com.dalnolia.gwt.efilingcore.server.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.compugov.domain.Attorney;
import com.compugov.domain.Case;
import com.compugov.domain.CaseNumber;
import com.compugov.domain.DocketEntry;
import com.dalnolia.gwt.efilingcore.server.guice.OdysseyAccessModule;
import com.dalnolia.gwt.efilingcore.shared.CaseTypeEnum;
import com.dalnolia.gwt.efilingcore.shared.CourtViewId;
import com.google.inject.Guice;
import com.google.inject.Injector;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import org.junit.Test;

/** CourtView reads and e-filing writes through the direct implementations; Odyssey as GuiceServletConfig binds it. */
public class CourtViewTest {

	private final Injector injector = Guice.createInjector(new OdysseyAccessModule());
	/**
	 * The read service, shared by all steps of a test; e-filing writes are read back through it.
	 */
	private final CourtViewAccessService access = injector.getInstance(CourtViewAccessDirectImpl.class);

	@Test
	public void caseSearchDocketsPartiesAndCalendars() {
		// valueOf accepts a sequence number that is shorter than five digits.
		Case found = access.searchCaseWithParties(CaseNumber.valueOf("45D01-1101-CT-12"));
		assertEquals(101, found.getCourtViewId().getId().intValue());
		assertEquals("Acme Corp", found.getName());
		// Parties come back in a fixed order: the plaintiff first, then the defendant with party
		// code D.
		assertEquals("Plaintiff", found.getParties().get(0).getPartyType());
		assertEquals("Defendant", found.getParties().get(1).getPartyType());
		assertEquals("D", found.getParties().get(1).getPartyCode());

		List<DocketEntry> dockets = access.loadDockets(found);
		assertEquals("Complaint filed.", dockets.get(0).getDocketText().getText());
		// A name search in lower case still finds the one matching case.
		assertEquals(1, access.searchCasesByFirstLastName("bob", "ray").size());

		Attorney attorney = new Attorney();
		attorney.setBarId("1234-45");
		// The calendar is limited to a range given by two GregorianCalendar bounds; month
		// constants are zero-based.
		assertEquals(1, access.loadAttorneyCalendar(attorney, new GregorianCalendar(2011, Calendar.JANUARY, 1),
				new GregorianCalendar(2011, Calendar.MARCH, 31)).size());
		// The judgement amount is a float, so it is compared with a tolerance of 0.01.
		assertEquals(125000.0f, access.loadJudgement(access.searchCase(CaseNumber.valueOf("45D02-1203-MF-7")))
				.getJudgementAmount(), 0.01f);
	}

	@Test
	public void unknownCasesGiveEmptyAnswers() {
		Case missing = new Case();
		missing.setCourtViewId(new CourtViewId(999));
		// For an unknown id, parties come back as null, while dockets come back as an empty list.
		assertNull(access.loadParties(missing));
		assertEquals(0, access.loadDockets(missing).size());
		// Searching for an unknown number returns a Case object, but one whose id is null.
		assertNull(access.searchCase(CaseNumber.valueOf("45D09-0101-CT-1")).getCourtViewId());
	}

	@Test
	public void efilingWritesAreReadBack() throws Exception {
		CourtViewEfilingService efiling = injector.getInstance(CourtViewEfilingDirectImpl.class);
		// appendDocketText returns the id of the new docket entry, which is then used to read it
		// back.
		int docketId = efiling.appendDocketText(102, "Order entered.");
		assertEquals("Order entered.", access.getDocketTextForDocketId(docketId));
		// The update returns the number of entries it changed, here 1.
		assertEquals(1, efiling.updateDocketTextForDocketId(docketId, "Order amended."));
		assertEquals("Order amended.", access.getDocketTextForDocketId(docketId));

		// The new case gets the court and type it was asked for, with a first sequence number
		// padded to five digits.
		Case opened = efiling.createCaseNumber(CaseTypeEnum.PL, "D04");
		CaseNumber number = access.getCaseNumberByCaseId(opened.getCourtViewId().getId());
		assertEquals("D04", number.getCourtAbbr());
		assertEquals("PL", number.getCaseType());
		assertEquals("00001", number.getSeqNumber());
	}

	@Test
	public void odysseyAnswersThroughTheBoundCmsAccessService() {
		CmsAccessService cms = injector.getInstance(CmsAccessService.class);
		// This CaseNumber comes from the shared package and is written in full because the domain
		// CaseNumber is imported.
		com.dalnolia.gwt.efilingcore.shared.CaseNumber number =
				com.dalnolia.gwt.efilingcore.shared.CaseNumber.valueOf("45D03-1105-PL-31");
		assertEquals("Gray v. City Hardware", cms.searchCase(number).getName());
		// Index 1 is the second party in the returned list.
		assertEquals("City Hardware", cms.populateParties(number).get(1).getCompanyName());
		assertEquals(2, cms.populateCcs(number).getDocketTextList().size());
	}
}
