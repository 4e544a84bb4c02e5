package com.compugov.service.document.pdf;

import com.compugov.domain.CaseNumber;
import com.compugov.domain.DocketEntry;
import com.compugov.domain.Filer;

/** Stand-in for the compugov docket storage service that the NAS delegates implement. */
public interface DocketManagementService {
	void storeDocketEntry(DocketEntry docketEntry, CaseNumber caseNumber, Filer filer);

	void openDocketEntry(DocketEntry docketEntry, CaseNumber caseNumber);

	void downloadDocketEntry(DocketEntry docketEntry, CaseNumber caseNumber);

	void markForDeletion(DocketEntry docketEntry);
}
