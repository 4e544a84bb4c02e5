/*
 * Carries out CourtView e-filing writes by handing each call to one of five injected services:
 * case-number creation, calendar event creation, calendar event update, dispositions, and docket
 * text. No method adds logic of its own; int results, Case objects and strings come straight from
 * the delegate, and CourtViewEFilingException passes through uncaught. An instance must come from
 * the injector, since every delegate is field-injected and would otherwise be null.
 */
package com.dalnolia.gwt.efilingcore.server.service;

import com.dalnolia.gwt.efilingcore.shared.CalendarEvent;
import com.dalnolia.gwt.efilingcore.shared.CaseTypeEnum;
import com.dalnolia.gwt.efilingcore.shared.Disposition;
import com.compugov.domain.Case;
import com.compugov.domain.CaseType;
import com.google.inject.Inject;

import java.util.List;

import org.apache.log4j.Logger;

public class CourtViewEfilingDirectImpl implements CourtViewEfilingService {
	@Inject private CreateCaseNumberService caseService;
	@Inject private CreateCalendarEventService createCalendarEventService;
	@Inject private DispositionService dispositionService;
	@Inject private DocketService docketsService;
	@Inject private UpdateCalendarEventService updateCalendarEventService;
	Logger logger = Logger.getLogger(CourtViewEfilingDirectImpl.class);
	
	@Override
	public int createDisposition(Disposition disposition) throws CourtViewEFilingException
	{
		return dispositionService.createDisposition(disposition);
	}

	@Override
	public int createDispositions(List<Disposition> disposition) throws CourtViewEFilingException
	{
		return dispositionService.createDispositions(disposition);
	}

	@Override
	public int updateDisposition(Disposition disposition) throws CourtViewEFilingException {
		return dispositionService.updateDisposition(disposition);
	}

	/**
	 * Appending docket text is done as an insert on the docket service for the given case id.
	 */
	@Override
	public int appendDocketText(int caseId, String docketText) throws CourtViewEFilingException {
		return docketsService.insert(caseId, docketText);
	}

	@Override
	public Case createCaseNumber(CaseType caseType) throws CourtViewEFilingException
	{
		return caseService.createCaseNumber(caseType);
	}

	/**
	 * Overload taking the shared case-type enum plus a courtroom code, in place of the domain
	 * CaseType.
	 */
	@Override
	public Case createCaseNumber(CaseTypeEnum caseType, String courtRoomCode) throws CourtViewEFilingException
	{
		return caseService.createCaseNumber(caseType, courtRoomCode);
	}

	@Override
	public int updateDocketTextForDocketId(Integer docketId, String docketText) throws CourtViewEFilingException {
		return docketsService.updateDocketTextForDocketId(docketId, docketText);
	}

	@Override
	public void updateDispositionScrColCode(Disposition disposition) throws CourtViewEFilingException {
		dispositionService.updateDispositionScrColCode(disposition);
		
	}
	/**
	 * The disposition service also owns status updates for disposed cases; its int result is
	 * returned unchanged.
	 */
	@Override
	public int updateDisposedCaseStatus(String caseStatusCodeDesc,int caseId) throws CourtViewEFilingException {
			return dispositionService.updateDisposedCaseStatus(caseStatusCodeDesc, caseId);
		
	}

	/**
	 * Forwards to the delegate method spelled updateDispositionScrColCodeAndJudgetMagistrate; the
	 * names differ, so search for both when tracing this path.
	 */
	@Override
	public void updateDispositionScrColCodeAndJudgeMagistrateId( Disposition disposition) throws CourtViewEFilingException {
		dispositionService.updateDispositionScrColCodeAndJudgetMagistrate(disposition);
		
	}

	@Override
	public void updateDispositionMagistrateId( Disposition disposition) throws CourtViewEFilingException {
		dispositionService.updateDispositionMagistrate(disposition);		
	}

	@Override
	public String createCalendarEvent(CalendarEvent calendarEvent) throws CourtViewEFilingException {
		return createCalendarEventService.createCalendarEvent(calendarEvent);
	}

	@Override
	public String updateCalendarEvent(CalendarEvent calendarEvent) throws CourtViewEFilingException {
		return updateCalendarEventService.updateCalendarEvent(calendarEvent);
	}

}
