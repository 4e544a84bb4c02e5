/*
 * Declares the CourtView write operations; every method can throw the checked
 * CourtViewEFilingException, so a caller must handle or declare it. Dispositions are made one at a
 * time or from a list, then updated whole or in parts. Docket text is appended by case id or
 * updated by docket id. Case numbers come from a CaseType, or from a CaseTypeEnum with a courtroom
 * code. Calendar events are created and updated with a String result.
 */
package com.dalnolia.gwt.efilingcore.server.service;

import com.compugov.domain.Case;
import com.compugov.domain.CaseType;
import com.dalnolia.gwt.efilingcore.shared.CalendarEvent;
import com.dalnolia.gwt.efilingcore.shared.CaseTypeEnum;
import com.dalnolia.gwt.efilingcore.shared.Disposition;
import java.util.List;

/**
 * Writes of e-filing into CourtView: case numbers, docket text, dispositions and calendar events.
 */
public interface CourtViewEfilingService {

	int createDisposition(Disposition disposition) throws CourtViewEFilingException;

	int createDispositions(List<Disposition> disposition) throws CourtViewEFilingException;

	int updateDisposition(Disposition disposition) throws CourtViewEFilingException;

	int appendDocketText(int caseId, String docketText) throws CourtViewEFilingException;

	Case createCaseNumber(CaseType caseType) throws CourtViewEFilingException;

	Case createCaseNumber(CaseTypeEnum caseType, String courtRoomCode) throws CourtViewEFilingException;

	int updateDocketTextForDocketId(Integer docketId, String docketText) throws CourtViewEFilingException;

	void updateDispositionScrColCode(Disposition disposition) throws CourtViewEFilingException;

	int updateDisposedCaseStatus(String caseStatusCodeDesc, int caseId) throws CourtViewEFilingException;

	void updateDispositionScrColCodeAndJudgeMagistrateId(Disposition disposition) throws CourtViewEFilingException;

	void updateDispositionMagistrateId(Disposition disposition) throws CourtViewEFilingException;

	String createCalendarEvent(CalendarEvent calendarEvent) throws CourtViewEFilingException;

	String updateCalendarEvent(CalendarEvent calendarEvent) throws CourtViewEFilingException;
}
