package com.dalnolia.efiling.local.server;

import com.dalnolia.efiling.local.server.EfilingLocalData.Filing;
import com.dalnolia.gwt.efilingcore.shared.FilingTrafficCount;
import com.dalnolia.gwt.efilingcore.shared.TrafficCount;
import com.google.inject.Inject;

/**
 * Stands in for the e-filing local server: counts the filings of the data file by kind, for the
 * days startDate .. startDate + rangeInDays - 1.
 */
public class FilingTrafficServiceImpl implements FilingTrafficService {

	private final EfilingLocalData data;

	@Inject
	public FilingTrafficServiceImpl(EfilingLocalData data) {
		this.data = data;
	}

	@Override
	public FilingTrafficCount populateTotalSuccessfulFilings(String startDate, int rangeInDays) {
		return count(null, startDate, rangeInDays, true);
	}

	@Override
	public FilingTrafficCount populateTotalSuccessfulFilingsPerCaseType(String caseType, String startDate,
			int rangeInDays) {
		return count(caseType, startDate, rangeInDays, true);
	}

	@Override
	public FilingTrafficCount populateTotalFailedFilings(String startDate, int rangeInDays) {
		return count(null, startDate, rangeInDays, false);
	}

	private FilingTrafficCount count(String caseType, String startDate, int rangeInDays, boolean success) {
		FilingTrafficCount result = new FilingTrafficCount();
		result.setNewCase(count("NEWCASE", caseType, startDate, rangeInDays, success));
		result.setNewFiling(count("NEWFILING", caseType, startDate, rangeInDays, success));
		result.setCourtFiling(count("COURTFILING", caseType, startDate, rangeInDays, success));
		result.setClerkFiling(count("CLERKFILING", caseType, startDate, rangeInDays, success));
		result.setClerkPrintCaptureFiling(count("CLERKPRINTCAPTURE", caseType, startDate, rangeInDays, success));
		result.setClerkProcessNewCase(count("CLERKPROCESSNEWCASE", caseType, startDate, rangeInDays, success));
		result.setClerkProcessNewFiling(count("CLERKPROCESSNEWFILING", caseType, startDate, rangeInDays, success));
		result.setAdmin(count("ADMIN", caseType, startDate, rangeInDays, success));
		return result;
	}

	private TrafficCount count(String kind, String caseType, String startDate, int rangeInDays, boolean success) {
		int count = 0;
		for (Filing filing : data.filingsInRange(startDate, rangeInDays)) {
			if (filing.kind.equals(kind) && filing.success == success
					&& (caseType == null || caseType.equals(filing.caseType))) {
				count++;
			}
		}
		return new TrafficCount(String.valueOf(count));
	}
}
