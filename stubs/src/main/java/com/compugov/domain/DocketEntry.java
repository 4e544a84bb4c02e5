package com.compugov.domain;

import com.compugov.util.docket.ExternalDocketText;
import com.dalnolia.gwt.efilingcore.shared.CourtViewId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Stand-in for the compugov domain library's docket entry: a plain bean of the members called. */
public class DocketEntry {
	private CaseNumber caseNumber;
	private CourtViewId courtViewId;
	private List<Document> documents = new ArrayList<Document>();
	private Date efiledDate;
	private String efiledDateInitial;
	private String processedDateInitial;
	private String printCaptureProcessedDateInitial;
	private String courtText;
	private CourtSigner courtSigner;
	private String rawDocketText;
	private List<Party> parties;
	private Attorney attorney;
	private boolean freeFiling;
	private ExternalDocketText docketText;

	public CaseNumber getCaseNumber() { return caseNumber; }
	public void setCaseNumber(CaseNumber caseNumber) { this.caseNumber = caseNumber; }
	public CourtViewId getCourtViewId() { return courtViewId; }
	public void setCourtViewId(CourtViewId courtViewId) { this.courtViewId = courtViewId; }
	public List<Document> getDocuments() { return documents; }
	public void setDocuments(List<Document> documents) { this.documents = documents; }
	public void addDocument(Document document) { documents.add(document); }
	public Date getEfiledDate() { return efiledDate; }
	public void setEfiledDate(Date efiledDate) { this.efiledDate = efiledDate; }
	public String getEfiledDateInitial() { return efiledDateInitial; }
	public void setEfiledDateInitial(String efiledDateInitial) { this.efiledDateInitial = efiledDateInitial; }
	public String getProcessedDateInitial() { return processedDateInitial; }
	public void setProcessedDateInitial(String v) { this.processedDateInitial = v; }
	public String getPrintCaptureProcessedDateInitial() { return printCaptureProcessedDateInitial; }
	public void setPrintCaptureProcessedDateInitial(String v) { this.printCaptureProcessedDateInitial = v; }
	public String getCourtText() { return courtText; }
	public void setCourtText(String courtText) { this.courtText = courtText; }
	public CourtSigner getCourtSigner() { return courtSigner; }
	public void setCourtSigner(CourtSigner courtSigner) { this.courtSigner = courtSigner; }
	public String getRawDocketText() { return rawDocketText; }
	public void setRawDocketText(String rawDocketText) { this.rawDocketText = rawDocketText; }
	public List<Party> getParties() { return parties; }
	public void setParties(List<Party> parties) { this.parties = parties; }
	public Attorney getAttorney() { return attorney; }
	public void setAttorney(Attorney attorney) { this.attorney = attorney; }
	public boolean isFreeFiling() { return freeFiling; }
	public void setFreeFiling(boolean freeFiling) { this.freeFiling = freeFiling; }
	public ExternalDocketText getDocketText() { return docketText; }
	public void setDocketText(ExternalDocketText docketText) { this.docketText = docketText; }
}
