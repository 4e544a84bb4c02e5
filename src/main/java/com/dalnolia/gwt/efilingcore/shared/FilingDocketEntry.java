package com.dalnolia.gwt.efilingcore.shared;

public class FilingDocketEntry extends DocketEntry {
	private static final long serialVersionUID = -189713025245578932L;

	private String tempDocketId;
	private String uuid;

	/**
	 * Copies only the file date, emergency flag, court view id and temporary docket id.
	 */
	public static FilingDocketEntry copy(FilingDocketEntry filingDocketEntry) {
		return new FilingDocketEntry(filingDocketEntry);
	}

	private FilingDocketEntry(FilingDocketEntry de) {
		this();
		setFileDate(de.getFileDate());
		setEmergency(de.isEmergency());
		if (de.getCourtViewId() != null) {
			// Builds a new CourtViewId instead of sharing the source's.
			setCourtViewId(CourtViewId.create(de.getCourtViewId()));
		}
		// The no-arg constructor runs first; its temporary docket id is then replaced with the
		// source's.
		this.setTempDocketId(de.getTempDocketId());
	}

	public FilingDocketEntry() {
		uuid();

		// Every entry is tagged with the FilingDocketEntry docket type.
		setDocketType(DocketType.FilingDocketEntry.name());

		this.setTempDocketId(uuid);
	}

	public String getTempDocketId() {
		return tempDocketId;
	}

	public void setTempDocketId(String tempDocketId) {
		this.tempDocketId = tempDocketId;
	}

	private String uuid() {
		return uuid;
	}
}
