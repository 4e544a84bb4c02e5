package com.dalnolia.efiling.local.server;

import com.dalnolia.gwt.efilingcore.shared.FilingTrafficCount;
import com.peldabex.restify.client.rest.Named;
import com.peldabex.restify.client.rest.RestApi;
import com.peldabex.restify.client.rest.RestMethod;

/**
 * Stands in for the e-filing local server: the filing traffic API that FilingTrafficRestApi calls.
 * startDate is yyyy-MM-dd; the range is rangeInDays days from it.
 */
@RestApi(name = "filingTraffic")
public interface FilingTrafficService {

	@RestMethod(httpMethod = "GET", path = "getcount/successfulfilings")
	FilingTrafficCount populateTotalSuccessfulFilings(@Named("startDate") String startDate,
			@Named("rangeInDays") int rangeInDays);

	@RestMethod(httpMethod = "GET", path = "getcount/successfulfilingspercasetype")
	FilingTrafficCount populateTotalSuccessfulFilingsPerCaseType(@Named("caseType") String caseType,
			@Named("startDate") String startDate, @Named("rangeInDays") int rangeInDays);

	@RestMethod(httpMethod = "GET", path = "getcount/failedfilings")
	FilingTrafficCount populateTotalFailedFilings(@Named("startDate") String startDate,
			@Named("rangeInDays") int rangeInDays);
}
