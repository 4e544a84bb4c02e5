/*
 * Answers CourtView read requests by forwarding each call to one of the injected courtviewaccess
 * services and reshaping a few results. Lookups by a single case number first left-pad the
 * sequence part to five digits and rebuild the number with a 45 prefix, then keep only the first
 * match. The with-parties searches rewrite each party's type through
 * resetCVPartyTypeToDomainPartyType and set the case name from party names. Most case-scoped loads
 * pass the case's CourtView id to the backend as an int.
 */
package com.dalnolia.gwt.efilingcore.server.service;

import com.dalnolia.courtviewaccess.server.exception.CourtViewAccessException;
import com.dalnolia.courtviewaccess.service.CaseNumberService;
import com.dalnolia.courtviewaccess.service.GetDispositionService;
import com.dalnolia.courtviewaccess.service.GetDocketsService;
import com.dalnolia.courtviewaccess.service.GetEventsService;
import com.dalnolia.courtviewaccess.service.GetJudgementService;
import com.dalnolia.courtviewaccess.service.GetPartiesService;
import com.dalnolia.courtviewaccess.service.GetPartyServiceMethodService;
import com.dalnolia.courtviewaccess.service.LoadAttorneyCalendarService;
import com.dalnolia.courtviewaccess.service.LoadCourtCalendarService;
import com.dalnolia.courtviewaccess.service.PartyAccessService;
import com.dalnolia.courtviewaccess.service.SearchCaseService;
import com.dalnolia.gwt.efilingcore.shared.CalendarEvent;
import com.dalnolia.gwt.efilingcore.shared.Disposition;
import com.dalnolia.gwt.efilingcore.shared.Judgement;
import com.compugov.domain.Attorney;
import com.compugov.domain.Case;
import com.compugov.domain.CaseNumber;
import com.compugov.domain.DocketEntry;
import com.compugov.domain.Judge;
import com.compugov.domain.Orders;
import com.compugov.domain.Party;
import com.compugov.domain.PartyCodeEnum;
import com.compugov.util.docket.ExternalDocketText;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;

public class CourtViewAccessDirectImpl implements CourtViewAccessService {
	/**
	 * Every collaborator is filled by Guice field injection, so an instance built with new outside
	 * the injector has null services and its calls throw NullPointerException.
	 */
	@Inject private CaseNumberService caseNumberService;
	@Inject private GetDispositionService getDispositionService;
	@Inject private GetDocketsService getDocketsService;
	@Inject private GetEventsService getEventsService;
	@Inject private GetJudgementService getJudgementService;
	@Inject private GetPartiesService getPartiesService;
	@Inject private GetPartyServiceMethodService getPartyServiceMethodService;
	@Inject private LoadAttorneyCalendarService loadAttorneyCalendarService;
	@Inject private LoadCourtCalendarService loadCourtCalendarService;
	@Inject private PartyAccessService partyAccessService;
	@Inject private SearchCaseService searchCaseService;
	/**
	 * log4j logger; only getDockets and loadParties write to it, each when the backend throws
	 * CourtViewAccessException.
	 */
	Logger logger = Logger.getLogger(CourtViewAccessDirectImpl.class);
	
	@Override
	public Case searchCase(CaseNumber caseNumber) {
		// Pad the sequence number to five digits and rebuild the case number
		if(caseNumber.getSeqNumber().length() < 5)
		{
			// Worked example: a sequence of 42 grows one zero at a time to 00042; sequences of
			// five or more characters skip this block and are used as given. A null sequence
			// throws NullPointerException at the length check.
			String SeqNum =caseNumber.getSeqNumber();
			while(SeqNum.length() < 5)
			{
				SeqNum ="0"+SeqNum ;
			}
			String correctedCaseNumber =  "45" + caseNumber.getCourtAbbr() + "-" + caseNumber.getYearMonth() + "-" + caseNumber.getCaseType() + "-" + SeqNum ;
			// Only the local reference is replaced; the caller's CaseNumber object is left as it
			// was.
			caseNumber = CaseNumber.valueOf(correctedCaseNumber);
		}
		List<Case> cases = searchCaseService.searchCases(caseNumber);
		// An empty Case is returned when nothing matches; when several cases match, all but the
		// first are dropped.
		Case caseD = new Case();
		if(cases.size() > 0)
		{
			caseD = cases.get(0);
		}
		return caseD;
	}

	/**
	 * Unlike searchCase, the number is passed on as given, with no sequence padding.
	 */
	@Override
	public List<Case> searchCases(CaseNumber caseNumber) {
		return searchCaseService.searchCases(caseNumber);
	}

	
	@Override
    public List<Case> searchCasesByFirstLastName(String first, String last)
    {
	    return searchCaseService.searchCasesByFirstLastName(first, last);
    }

	@Override
    public List<Case> searchCaseByCompanyName(String company)
    {
	    return searchCaseService.searchCaseByCompanyName(company);
    }

	@Override
	public Case searchCaseWithParties(CaseNumber caseNumber) {
		// Pad the sequence number to five digits and rebuild the case number
		if(caseNumber.getSeqNumber().length() < 5)
		{
			String SeqNum =caseNumber.getSeqNumber();
			while(SeqNum.length() < 5)
			{
				SeqNum ="0"+SeqNum ;
			}
			String correctedCaseNumber =  "45" + caseNumber.getCourtAbbr() + "-" + caseNumber.getYearMonth() + "-" + caseNumber.getCaseType() + "-" + SeqNum ;
			caseNumber = CaseNumber.valueOf(correctedCaseNumber);
		}
		List<Case> cases = searchCaseService.searchCasesWithParties(caseNumber);
		Case caseD = new Case();
		if(cases.size() > 0)
		{
			caseD = cases.get(0);
		}
		
		// Each party is normalized in place and copied into a fresh list. The case name is
		// overwritten on every pass, so it ends as the last party's: its company name when set,
		// otherwise first and last name joined by a space. Example: parties Acme Corp then a
		// person A B leave the name A B.
		List<Party> partyList = new ArrayList<Party>();
		for(Party party :caseD.getParties())
		{
			resetCVPartyTypeToDomainPartyType(party);
			partyList.add(party);
			
			if(party.getCompanyName() != null){
				caseD.setName(party.getCompanyName());
			}
			else{
				caseD.setName(party.getFirstName() + " " + party.getLastName());
			}
		}
		caseD.setParties(partyList);
		
		return caseD;
	}
	
	/**
	 * Same reshaping as searchCaseWithParties, applied to every returned case, but the name is
	 * always built from first and last name, never from the company name, and ends as the last
	 * party's.
	 */
	@Override
    public List<Case> searchCasesWithPartiesByFirstLastName(String first, String last)
    {
		List<Case> cases = searchCaseService.searchCasesWithPartiesByFirstLastName(first, last);
		for(Case caseD:cases)
		{
			List<Party> partyList = new ArrayList<Party>();
			for(Party party :caseD.getParties())
			{
				resetCVPartyTypeToDomainPartyType(party);
				partyList.add(party);
				caseD.setName(party.getFirstName() + " " + party.getLastName());
			}
			caseD.setParties(partyList);
		}
		
		return cases;
    }
	
	
	/**
	 * Company-name variant: each case's name ends as the last party's company name, whatever its
	 * value.
	 */
	@Override
    public List<Case> searchCaseWithPartiesByCompanyName(String company)
    {
		List<Case> cases = searchCaseService.searchCaseWithPartiesByCompanyName(company);
		for(Case caseD:cases)
		{
			List<Party> partyList = new ArrayList<Party>();
			for(Party party :caseD.getParties())
			{
				resetCVPartyTypeToDomainPartyType(party);
				partyList.add(party);
				caseD.setName(party.getCompanyName());
			}
			caseD.setParties(partyList);
		}
		return cases;
    }
	
	

	/**
	 * Loads a case's docket entries by its CourtView id and wraps each raw text in an
	 * ExternalDocketText. If the backend throws, the error is logged with the case id and the
	 * empty list created up front is returned instead of failing.
	 */
	public List<DocketEntry> getDockets(Case cvCase)
	{
		List<DocketEntry> list = new ArrayList<DocketEntry>();
		try {
			list = getDocketsService.getDocketForCaseId(cvCase.getCourtViewId().getId().intValue());
			for(DocketEntry docket : list)
			{
				docket.setDocketText(new ExternalDocketText(docket.getRawDocketText()));
			}
			return list;
		} catch (CourtViewAccessException e) {
			logger.error("Error While Getting Dockets for Case :" + cvCase.getCourtViewId().getId(), e);
		}
		return list;
	}

	@Override
	public List<DocketEntry> loadDockets(Case cvCase)
	{
		
		return getDockets(cvCase);
	}
	
	/**
	 * Unlike getDockets, a backend failure yields null rather than an empty list, and parties are
	 * returned as the backend gives them, without resetCVPartyTypeToDomainPartyType.
	 */
	@Override
	public List<Party> loadParties(Case cvCase)
	{
		List<Party> results = null;
    		try {
    			results =  getPartiesService.getPartiesForCaseId(cvCase.getCourtViewId().getId().intValue());
			
    		} catch (CourtViewAccessException e) {
    			logger.error("Error While Getting Parties for Case :" + cvCase.getCourtViewId().getId());
    		}
		
		return results;
	}

	@Override
	public CaseNumber getCaseNumberByCaseId(int courtViewCaseId) {
		return caseNumberService.getCaseNumberByCaseId(courtViewCaseId);
	}

	@Override
	public List<CalendarEvent> loadAttorneyCalendar(Attorney attorney,
			Calendar startDate, Calendar endDate) {
		return loadAttorneyCalendarService.loadAttorneyCalendar(attorney, startDate, endDate);
	}

	@Override
	public List<CalendarEvent> loadCourtCalendar(Judge judge, Calendar startDate,
			Calendar endDate) {
		return loadCourtCalendarService.loadCourtCalendar(judge, startDate, endDate);
	}

	@Override
	public List<Party> loadServices(Case cvCase) {
		List<Party> results = new ArrayList<Party>();
		results = getPartyServiceMethodService.getServiceByCaseId(cvCase.getCourtViewId().getId().intValue());
		return results;
	}

	@Override
	public List<Disposition> loadDisposition(Case cvCase) {
		return getDispositionService.getDispositionsByCaseId(cvCase.getCourtViewId().getId().intValue());
	}

	/**
	 * Returns the first judgement when any exist; a null or empty backend list yields a new empty
	 * Judgement rather than null.
	 */
	@Override
	public Judgement loadJudgement(Case cvCase) {
		List<Judgement> myJudgementList =  getJudgementService.getJudgementByCaseId(cvCase.getCourtViewId().getId().intValue());
		Judgement myJudgement = null;
		if(myJudgementList != null && !myJudgementList.isEmpty())
		{
			myJudgement = myJudgementList.get(0);
		}
		else
		{
			myJudgement = new Judgement();
		}
		
		return myJudgement;
	}

	@Override
	public List<Orders> loadOrders(Case cvCase) {
		return null;
	}

	@Override
	public List<CalendarEvent> loadEvent(Case cvCase) {
		List<CalendarEvent> eventList = getEventsService.getEventsByCaseId(cvCase.getCourtViewId().getId().intValue());
		return eventList;
	}

	/**
	 * Both party-name lookups return the shared efilingcore Party type rather than the domain
	 * Party, and let CourtViewAccessException propagate instead of logging it.
	 */
	@Override
	public List<com.dalnolia.gwt.efilingcore.shared.Party> getPartyNames(
			int caseId) throws CourtViewAccessException {
		return partyAccessService.getPartyNames(caseId);
	}

	@Override
	public List<com.dalnolia.gwt.efilingcore.shared.Party> getPartiesForCaseId(
			int caseId) throws CourtViewAccessException {
		return partyAccessService.getPartiesByCaseId(caseId);
	}

	/**
	 * Rewrites a party in place from its stored type text: Defendant and Plaintiff get the enum's
	 * name and code; any other parse result gets the OtherParty name while the party code is left
	 * unchanged. Example: a type parsing to Plaintiff ends with type Plaintiff and code
	 * PartyCodeEnum.Plaintiff.code().
	 */
	private final void resetCVPartyTypeToDomainPartyType(com.compugov.domain.Party partyCV){
		if(PartyCodeEnum.parse(partyCV.getPartyType()) == PartyCodeEnum.Defendant){
			partyCV.setPartyType(PartyCodeEnum.Defendant.name());
			partyCV.setPartyCode(PartyCodeEnum.Defendant.code());
		}else if(PartyCodeEnum.parse(partyCV.getPartyType()) == PartyCodeEnum.Plaintiff){
			partyCV.setPartyType(PartyCodeEnum.Plaintiff.name());
			partyCV.setPartyCode(PartyCodeEnum.Plaintiff.code());
		}else{
			partyCV.setPartyType(PartyCodeEnum.OtherParty.name());
		}
	}

	@Override
	public String getDocketTextForDocketId(Integer docketId) throws CourtViewAccessException {
		return getDocketsService.getDocketTextForDocketId(docketId);
	}

}
