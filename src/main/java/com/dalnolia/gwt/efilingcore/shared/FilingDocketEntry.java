/*
 * A docket entry that gets a random UUID-format string when constructed and uses it as its initial
 * temporary docket id. copy builds a fresh entry and then carries over the file date, emergency
 * flag, court view id and temporary docket id. The copy therefore keeps the source's temp id but
 * has its own uuid.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class FilingDocketEntry extends DocketEntry {
	private static final long serialVersionUID = -189713025245578932L;

	private String tempDocketId;
	private String uuid;

	public static FilingDocketEntry copy(FilingDocketEntry filingDocketEntry) {
		return new FilingDocketEntry(filingDocketEntry);
	}

	private FilingDocketEntry(FilingDocketEntry de) {
		this();
		setFileDate(de.getFileDate());
		setEmergency(de.isEmergency());
		if (de.getCourtViewId() != null) {
			setCourtViewId(CourtViewId.create(de.getCourtViewId()));
		}
		this.setTempDocketId(de.getTempDocketId());
	}

	public FilingDocketEntry() {
		uuid();

		setDocketType(DocketType.FilingDocketEntry.name());

		this.setTempDocketId(uuid);
	}

	public String getTempDocketId() {
		return tempDocketId;
	}

	public void setTempDocketId(String tempDocketId) {
		this.tempDocketId = tempDocketId;
	}

	/**
	 * Fills 36 characters: hyphens at positions 8, 13, 18 and 23, a '4' at 14, and at 19 a hex
	 * digit limited to 8, 9, a or b by (r & 0x3) | 0x8. Every other position is a random hex
	 * digit, and the result is both stored in the field and returned.
	 */
	private String uuid() {
		char[] hex = "0123456789abcdef".toCharArray();
		char[] id = new char[36];
		for (int i = 0; i < id.length; i++) {
			if (i == 8 || i == 13 || i == 18 || i == 23) {
				id[i] = '-';
			} else if (i == 14) {
				id[i] = '4';
			} else {
				int r = (int) (Math.random() * 16);
				id[i] = hex[i == 19 ? (r & 0x3) | 0x8 : r];
			}
		}
		uuid = new String(id);
		return uuid;
	}
}
