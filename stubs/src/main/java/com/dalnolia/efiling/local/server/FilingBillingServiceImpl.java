package com.dalnolia.efiling.local.server;

import com.dalnolia.efiling.local.server.EfilingLocalData.Filing;
import com.dalnolia.gwt.efilingcore.shared.BillingAmount;
import com.dalnolia.gwt.efilingcore.shared.FilingBillingAmount;
import com.google.inject.Inject;

import java.util.List;
import java.util.Locale;

/**
 * Stands in for the e-filing local server: sums the fees of the successful filings of the data
 * file by kind over the range; a case has its sheriff fee when a SHERIFFFEE filing of it succeeded.
 */
public class FilingBillingServiceImpl implements FilingBillingService {

	private final EfilingLocalData data;

	@Inject
	public FilingBillingServiceImpl(EfilingLocalData data) {
		this.data = data;
	}

	@Override
	public boolean checkSheriffFee(String caseNumber) {
		synchronized (data) {
			for (Filing filing : data.filings) {
				if (filing.success && "SHERIFFFEE".equals(filing.kind) && filing.caseNumber.equals(caseNumber)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public FilingBillingAmount populateFilingBilling(String startDate, int rangeInDays) {
		List<Filing> filings = data.filingsInRange(startDate, rangeInDays);
		FilingBillingAmount result = new FilingBillingAmount();
		result.setNewCase(total(filings, "NEWCASE"));
		result.setNewFiling(total(filings, "NEWFILING"));
		result.setClerkPrintCapture(total(filings, "CLERKPRINTCAPTURE"));
		return result;
	}

	private static BillingAmount total(List<Filing> filings, String kind) {
		double total = 0;
		for (Filing filing : filings) {
			if (filing.success && filing.kind.equals(kind)) {
				total += filing.fee;
			}
		}
		return new BillingAmount(String.format(Locale.ROOT, "%.2f", total));
	}
}
