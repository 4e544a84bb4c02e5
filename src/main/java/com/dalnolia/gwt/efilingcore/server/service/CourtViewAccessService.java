/*
 * Contract for CourtView case data: searches by number, name or company, per-case loads of
 * dockets, orders, parties, services, dispositions, events and judgement, and attorney or court
 * calendars. The unqualified Party here is the shared efilingcore type; loadParties and
 * loadServices spell out the domain Party instead.
 */
package com.dalnolia.gwt.efilingcore.server.service;

import com.dalnolia.courtviewaccess.server.exception.CourtViewAccessException;
import com.dalnolia.gwt.efilingcore.shared.CalendarEvent;
import com.dalnolia.gwt.efilingcore.shared.Disposition;
import com.dalnolia.gwt.efilingcore.shared.Judgement;
import com.dalnolia.gwt.efilingcore.shared.Party;
import com.compugov.domain.Attorney;
import com.compugov.domain.Case;
import com.compugov.domain.CaseNumber;
import com.compugov.domain.DocketEntry;
import com.compugov.domain.Judge;
import com.compugov.domain.Orders;

import java.util.Calendar;
import java.util.List;

/**
 * Service that exposes CourtView Access Service.
 * 
 * This is to isolate any change in backend court view access and Court View
 * Efiling.
 */
public interface CourtViewAccessService {

	/**
	 * Single-case lookup; the direct implementation returns the first match or an empty Case.
	 */
	Case searchCase(CaseNumber caseNumber);

	List<Case> searchCases(CaseNumber caseNumber);

	List<Case> searchCasesByFirstLastName(String first, String last);

	List<Case> searchCaseByCompanyName(String company);

	/**
	 * Like searchCase, but the returned case also carries its parties.
	 */
	Case searchCaseWithParties(CaseNumber caseNumber);

	List<Case> searchCasesWithPartiesByFirstLastName(String first, String last);

	List<Case> searchCaseWithPartiesByCompanyName(String company);

	CaseNumber getCaseNumberByCaseId(int courtViewCaseId);

	List<DocketEntry> loadDockets(Case _case);

	List<Orders> loadOrders(Case _case);

	List<com.compugov.domain.Party> loadParties(Case _case);

	List<com.compugov.domain.Party> loadServices(Case _case);

	List<Disposition> loadDisposition(Case _case);

	List<CalendarEvent> loadEvent(Case _case);
	
	List<CalendarEvent> loadAttorneyCalendar(Attorney pA, Calendar pStartDate,
			Calendar pEndDate);

	List<CalendarEvent> loadCourtCalendar(Judge pJ, Calendar startCal,
			Calendar oneWeekLater);
	
	Judgement loadJudgement(Case cvCase);

	/**
	 * Only these last three methods declare CourtViewAccessException; the rest leave failures to
	 * each implementation.
	 */
	public List<Party> getPartyNames(int caseId) throws CourtViewAccessException;

	List<Party> getPartiesForCaseId(int caseId) throws CourtViewAccessException;
	
	public String getDocketTextForDocketId(Integer docketId) throws CourtViewAccessException;

}
