package com.dalnolia.efiling.local.server;

import com.dalnolia.gwt.efilingcore.client.shared.exception.ChangeDocAccessException;
import com.dalnolia.gwt.efilingcore.client.shared.exception.DocketNotFoundException;
import com.dalnolia.gwt.efilingcore.client.shared.exception.DocumentNotFoundException;
import com.dalnolia.gwt.efilingcore.shared.DocketCode;
import com.dalnolia.gwt.efilingcore.shared.DocketEntryList;
import com.peldabex.restify.client.rest.Named;
import com.peldabex.restify.client.rest.RestApi;
import com.peldabex.restify.client.rest.RestMethod;
import com.peldabex.restify.client.rest.SECUREDBY;

import java.util.Date;

/**
 * Stands in for the e-filing local server: the docket text API that DockettextRestApi calls,
 * secured by access key.
 */
@RestApi(name = "dockettext", securedBy = SECUREDBY.ACCESSKEY)
public interface DocketTextService {

	@RestMethod(httpMethod = "POST", path = "update")
	Integer updateDocketText(@Named("docketId") int docketId, @Named("docketText") String docketText);

	@RestMethod(httpMethod = "GET", path = "getdocketbydocketid")
	String loadDocketByDocketId(@Named("docketId") int docketId) throws DocketNotFoundException;

	@RestMethod(httpMethod = "POST", path = "changedocaccess")
	String changeDocAccessByLcDocIdAndCaseId(@Named("lcDocid") String lcDocid, @Named("caseNumber") String caseNumber,
			@Named("oriDocPrivacy") int oriDocPrivacy) throws ChangeDocAccessException, DocumentNotFoundException;

	@RestMethod(httpMethod = "POST", path = "updatedocketcode")
	Integer updateDocketCode(@Named("docketId") int docketId, @Named("docketCode") String docketCode);

	@RestMethod(httpMethod = "GET", path = "filtereddocket")
	DocketEntryList loadFilteredDockets(@Named("caseNumber") String caseNumber, @Named("filingType") String filingType,
			@Named("attorneyFilerName") String attorneyFilerName, @Named("courtFilerName") String courtFilerName,
			@Named("startDate") Date startDate, @Named("endDate") Date endDate, @Named("searchText") String searchText);

	@RestMethod(httpMethod = "POST", path = "add")
	Integer insertDocketText(@Named("caseNumber") String caseNumber, @Named("docketText") String docketText,
			@Named("docketCode") DocketCode docketCode);

	@RestMethod(httpMethod = "GET", path = "getdocket")
	DocketEntryList loadDocketByCaseNumber(@Named("caseNumber") String caseNumber);
}
