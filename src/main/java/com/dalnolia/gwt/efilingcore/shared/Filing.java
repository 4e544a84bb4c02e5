/*
 * Holds one filing: the case number, an ordered list of documents, the case result, a job id, a
 * filing id, and the filing date with a URL string. addDocument appends to the same list that
 * getDocuments returns, and setDocuments replaces that list. Changes a caller makes to the
 * returned list therefore change the filing directly.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;
import java.util.Date;

public class Filing extends Domain implements HasDocuments {
    private static final long serialVersionUID = -4110089128141609209L;

    private CaseNumber caseNumber;

    /**
     * Starts as an empty list, so addDocument works on a new Filing; after setDocuments(null),
     * addDocument throws NullPointerException.
     */
    private ArrayList<Document> documents = new ArrayList<Document>();

    private CaseResult caseResult;
    private String jobId;

    private String filingId;

    private Date filingDate;
    private String filingDateUrl;

    public Filing() {
    }

    public Filing(CaseNumber caseNumber) {
        this.caseNumber = caseNumber;
    }

    public CaseNumber getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(CaseNumber caseNumber) {
        this.caseNumber = caseNumber;
    }

    public void addDocument(Document document) {
        documents.add(document);
    }

    public ArrayList<Document> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<Document> documents) {
        this.documents = documents;
    }

    public String toString() {
        // Renders as "Wizard - (case)FilingDate:: date Documents - " followed by each document
        // with a " | " after it, including after the last one.
        StringBuilder sb = new StringBuilder("Wizard - (" + getCaseNumber()
                + ")");
        sb.append("FilingDate:: " + getFilingDate());
        sb.append(" Documents - ");
        for (Document doc : documents) {
            sb.append(doc + " | ");
        }
        return sb.toString();
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getFilingId() {
        return filingId;
    }

    public void setFilingId(String filingId) {
        this.filingId = filingId;
    }

    public CaseResult getCaseResult() {
        return caseResult;
    }

    public void setCaseResult(CaseResult caseResult) {
        this.caseResult = caseResult;
    }

    public Date getFilingDate() {
        return filingDate;
    }

    public void setFilingDate(Date filingDate) {
        this.filingDate = filingDate;
    }

	public String getFilingDateUrl() {
		return filingDateUrl;
	}

	public void setFilingDateUrl(String filingDateUrl) {
		this.filingDateUrl = filingDateUrl;
	}
    
}
