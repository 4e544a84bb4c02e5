package com.compugov.delegate.docket;

import com.compugov.domain.CaseNumber;
import com.compugov.domain.Document;

/** Stand-in for the compugov docket delegate: finds the stored file of a document. */
public interface DocketDelegate {
	Document downloadDocument(Document document, CaseNumber caseNumber);

	Document processDocument(Document document);
}
