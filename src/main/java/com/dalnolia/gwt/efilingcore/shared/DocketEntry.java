/*
 * Models a docket entry built on Docket. It holds filing metadata (file and disposition dates,
 * emergency flag, caption, parties, submitter) and many transient fields that Java serialization
 * does not keep. The two static factories run private constructors that take only fileDate,
 * dispDate, emergency, caption and the id from a staging FilingDocketEntry or another DocketEntry;
 * documents, parties and all other fields are not carried over. The title and getText come from
 * the document list returned by getDocuments(), which delegates to Docket.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DocketEntry extends Docket {
	/**
	 * Only the constant names are used: docketType stores a String, so setDocketType accepts any
	 * value, not just these two.
	 */
	enum DocketType {
		FilingDocketEntry,
		OfficialRecord
	}
	private static final long serialVersionUID = -5117170188541087783L;
	private List<Party> parties = new ArrayList<Party>();
	private boolean emergency = false;
	private Date fileDate;

	private PortalUser submitter;

	private Date dispDate;
	private Caption caption;

	/**
	 * Starts as "OfficialRecord". Both copy constructors call this(), so a copy made from a
	 * staging FilingDocketEntry is still marked OfficialRecord.
	 */
	private String docketType = DocketType.OfficialRecord.name();

	private transient Attorney attorney;
	private transient CourtSigner courtSigner;
	private Disposition disposition;
	
	/**
	 * Transient fields are skipped by Java serialization, so after deserialization they are null
	 * or false.
	 */
	private transient CaseNumber caseNumber;
	private transient String courtText;
	private transient DocketText docketText;
	private Date processedDate;
	private transient Date efiledDate;
	private transient String processedDateInitial;
	private transient String printCaptureProcessedDateInitial;
	private transient String rawDocketText;
	private transient RjoDocketText rjoDocketText;
	private transient boolean filingtoRjo;
	
	public static DocketEntry toOfficialDocketEntry(FilingDocketEntry stagingDocketEntry) {
		DocketEntry officialDocketEntry = new DocketEntry(stagingDocketEntry);
		return officialDocketEntry;
	}
	public static DocketEntry copy(DocketEntry filingDocketEntry) {
		DocketEntry docketEntry = new DocketEntry(filingDocketEntry);
		return docketEntry;
	}
	public DocketEntry(){
		this.docketType = DocketType.OfficialRecord.name();
	}
	public Caption getCaption() {
		return caption;
	}
	public void setCaption(Caption caption) {
		this.caption = caption;
	}
	/**
	 * Returns exactly what getTitle builds from the documents.
	 */
	public String getText(){
		return getTitle();
	}
	/**
	 * Always returns an empty string, whatever the entry's state.
	 */
	public String getCode(){
		return "";
	}
	/**
	 * this() runs first so docketType is set before the five source properties are copied.
	 */
	private DocketEntry(FilingDocketEntry filingDocketEntry) {
		this();
		this.fileDate = filingDocketEntry.getFileDate();
		this.dispDate = filingDocketEntry.getDispDate();
		this.emergency = filingDocketEntry.isEmergency();
		this.caption = filingDocketEntry.getCaption();
		// The id is re-created through CourtViewId.create only when the source has one; otherwise
		// this entry's id stays unset.
		if (filingDocketEntry.getCourtViewId() != null)
			this.setCourtViewId(CourtViewId.create(filingDocketEntry.getCourtViewId()));
	}
	private DocketEntry(DocketEntry filingDocketEntry) {
		this();
		this.fileDate = filingDocketEntry.getFileDate();
		this.dispDate = filingDocketEntry.getDispDate();
		this.emergency = filingDocketEntry.isEmergency();
		this.caption = filingDocketEntry.getCaption();
		if (filingDocketEntry.getCourtViewId() != null)
			this.setCourtViewId(CourtViewId.create(filingDocketEntry.getCourtViewId()));
	}
	public boolean isEmergency() {
		return emergency;
	}
	public void setEmergency(boolean emergency) {
		this.emergency = emergency;
	}
	

	public Date getFileDate() {
		return fileDate;
	}
	public void setFileDate(Date fileDate) {
		this.fileDate = fileDate;
	}
	public PortalUser getSubmitter() {
		return submitter;
	}
	public void setSubmitter(PortalUser submitter) {
		this.submitter = submitter;
	}
	@Override
	public List<Document> getDocuments() {
		return super.getDocuments();
	}
	@Override
	public void setDocuments(List<Document> documents) {
		super.setDocuments(documents);
	}
	@Override
	public void addDocument(Document document) {
		super.addDocument(document);
		// The private setFileDate() called here has an empty body, so adding a document leaves
		// fileDate as it was. fileDate changes only through setFileDate(Date) or the copy
		// constructors.
		setFileDate();
	}
	private void setFileDate() {
	}
	public List<Party> getParties() {
		return parties;
	}
	public void setParties(List<Party> parties) {
		this.parties = parties;
	}
	/**
	 * Joins document descriptions in list order with ", ". For "Motion" then "Exhibit A" it gives
	 * "Motion, Exhibit A"; a null description prints as "null", and an empty list gives "No
	 * Documents". getDocuments() must not return null.
	 */
	public String getTitle() {
		String title = "";
		List<Document> documents = getDocuments();
		if (documents.size() >0) {
			// The loop stops before the last document, so the separator only falls between items
			// and the last one is appended alone.
			if (documents.size() > 1)
				for (int x=0;x<documents.size()-1;x++) {
					Document document = documents.get(x);
					title = (title+document.getDescription()+", ");
				}
			Document lastDocument = documents.get(documents.size()-1);
			title = (title+lastDocument.getDescription());
		}
		else
			title="No Documents";
		return title;
	}
	/**
	 * Appends straight to the list from getDocuments(), skipping addDocument and its setFileDate()
	 * call, and needs that list to be mutable.
	 */
	public void addDocuments(List<Document> documents) {
		getDocuments().addAll(documents);
	}
	@Override
	public String toString() {
		// Shows only the id and the document count, not the titles.
		String s = "[CourtView DocketID: "+getCourtViewId()+"]";
		return s+" [Documents size="+getDocuments().size()+"]";
	}
	public CaseNumber getCaseNumber() {
		return caseNumber;
	}
	public void setCaseNumber(CaseNumber caseNumber) {
		this.caseNumber = caseNumber;
	}
	public String getDocketType() {
		return docketType;
	}
	public void setDocketType(String docketType) {
		this.docketType = docketType;
	}
	public DocketText getDocketText() {
		return docketText;
	}
	public void setDocketText(DocketText docketText) {
		this.docketText = docketText;
	}
	public Date getProcessedDate() {
		return processedDate;
	}
	/**
	 * The parameter is named receivedDate but is stored as processedDate.
	 */
	public void setProcessedDate(Date receivedDate) {
		this.processedDate = receivedDate;
	}
	public Date getDispDate() {
		return dispDate;
	}
	public void setDispDate(Date dispDate) {
		this.dispDate = dispDate;
	}
	
	public Attorney getAttorney() {
		return attorney;
	}
	public void setAttorney(Attorney attorney) {
		this.attorney = attorney;
	}
	public CourtSigner getCourtSigner() {
		return courtSigner;
	}
	public void setCourtSigner(CourtSigner courtSigner) {
		this.courtSigner = courtSigner;
	}
	public String getCourtText() {
		return courtText;
	}
	public void setCourtText(String courtText) {
		this.courtText = courtText;
	}
	public Date getEfiledDate() {
		return efiledDate;
	}
	public void setEfiledDate(Date efiledDate) {
		this.efiledDate = efiledDate;
	}
	public String getRawDocketText() {
		return rawDocketText;
	}
	public void setRawDocketText(String rawDocketText) {
		this.rawDocketText = rawDocketText;
	}
	public String getProcessedDateInitial() {
		return processedDateInitial;
	}
	public void setProcessedDateInitial(String processedDateInitial) {
		this.processedDateInitial = processedDateInitial;
	}
	public String getPrintCaptureProcessedDateInitial() {
		return printCaptureProcessedDateInitial;
	}
	public void setPrintCaptureProcessedDateInitial(String printCaptureProcessedDateInitial) {
		this.printCaptureProcessedDateInitial = printCaptureProcessedDateInitial;
	}
	public boolean isFilingtoRjo() {
		return filingtoRjo;
	}
	public void setFilingtoRjo(boolean filingtoRjo) {
		this.filingtoRjo = filingtoRjo;
	}
	public Disposition getDisposition() {
		return disposition;
	}
	public void setDisposition(Disposition disposition) {
		this.disposition = disposition;
	}
	public RjoDocketText getRjoDocketText() {
		return rjoDocketText;
	}
	public void setRjoDocketText(RjoDocketText rjoDocketText) {
		this.rjoDocketText = rjoDocketText;
	}
}
