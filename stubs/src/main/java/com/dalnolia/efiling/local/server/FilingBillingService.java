package com.dalnolia.efiling.local.server;

import com.dalnolia.gwt.efilingcore.shared.FilingBillingAmount;
import com.peldabex.restify.client.rest.Named;
import com.peldabex.restify.client.rest.RestApi;
import com.peldabex.restify.client.rest.RestMethod;

/**
 * Stands in for the e-filing local server: the billing API that FilingBillingRestApi calls.
 */
@RestApi(name = "filingBilling")
public interface FilingBillingService {

	@RestMethod(httpMethod = "GET", path = "check/sherifffee")
	boolean checkSheriffFee(@Named("caseNumber") String caseNumber);

	@RestMethod(httpMethod = "GET", path = "get/totalamount")
	FilingBillingAmount populateFilingBilling(@Named("startDate") String startDate,
			@Named("rangeInDays") int rangeInDays);
}
