/*
 * Maps disposition codes to report row numbers, with several dispositions sharing one row. parse
 * finds the row for a disposition by comparing code strings and logs every comparison to standard
 * output. valueOf goes the other way, from a row number to the first constant in SCRROWCODES that
 * holds it. Both return null when nothing matches.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

@SuppressWarnings("serial")
public class SupremeCourtReportRowCode implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final SupremeCourtReportRowCode BENCH_DISPOSITION = new SupremeCourtReportRowCode(DispositionCode.BENCH_DISPOSITION, 8);
	public static final SupremeCourtReportRowCode BENCH_TRIAL = new SupremeCourtReportRowCode(DispositionCode.BENCH_TRIAL, 7);
	public static final SupremeCourtReportRowCode CLOSED = new SupremeCourtReportRowCode(DispositionCode.CLOSED, 14);
	public static final SupremeCourtReportRowCode DEFAULT = new SupremeCourtReportRowCode(DispositionCode.DEFAULT, 10);
	public static final SupremeCourtReportRowCode DISMISSED = new SupremeCourtReportRowCode(DispositionCode.DISMISSED, 9);
	public static final SupremeCourtReportRowCode JURY_TRIAL = new SupremeCourtReportRowCode(DispositionCode.JURY_TRIAL, 6);
	public static final SupremeCourtReportRowCode OTHER = new SupremeCourtReportRowCode(DispositionCode.OTHER, 16);
	public static final SupremeCourtReportRowCode TRANSFERRED_OUT = new SupremeCourtReportRowCode(DispositionCode.TRANSFERRED_OUT, 19);
	public static final SupremeCourtReportRowCode VENUED_OUT = new SupremeCourtReportRowCode(DispositionCode.VENUED_OUT, 18);
	/**
	 * Rows are not unique: both prejudice variants share row 9 with DISMISSED, SUMMARY_JUDGEMENT
	 * and AGREED_JUDGEMENT share 16 with OTHER, and DEFAULT_JUDGEMENT shares 10 with DEFAULT.
	 */
	public static final SupremeCourtReportRowCode DISMISSED_W_PREJUDICE = new SupremeCourtReportRowCode(DispositionCode.DISMISSED_W_PREJUDICE, 9);
	public static final SupremeCourtReportRowCode DISMISSED_WO_PREJUDICE = new SupremeCourtReportRowCode(DispositionCode.DISMISSED_WO_PREJUDICE, 9);
	public static final SupremeCourtReportRowCode SUMMARY_JUDGEMENT = new SupremeCourtReportRowCode(DispositionCode.SUMMARY_JUDGEMENT, 16);
	public static final SupremeCourtReportRowCode AGREED_JUDGEMENT = new SupremeCourtReportRowCode(DispositionCode.AGREED_JUDGEMENT, 16);
	public static final SupremeCourtReportRowCode DEFAULT_JUDGEMENT = new SupremeCourtReportRowCode(DispositionCode.DEFAULT_JUDGEMENT, 10);

	/**
	 * Order matters for valueOf: for a shared row the earlier entry wins, so valueOf(9) gives
	 * DISMISSED, valueOf(16) gives OTHER and valueOf(10) gives DEFAULT.
	 */
	private static SupremeCourtReportRowCode[] SCRROWCODES = {
		BENCH_DISPOSITION,
		BENCH_TRIAL,
		CLOSED,
		DEFAULT,
		DISMISSED,
		JURY_TRIAL,
		OTHER,
		TRANSFERRED_OUT,
		VENUED_OUT,
		DISMISSED_W_PREJUDICE,
		DISMISSED_WO_PREJUDICE,
		SUMMARY_JUDGEMENT,
		AGREED_JUDGEMENT,
		DEFAULT_JUDGEMENT,
	};

	public static SupremeCourtReportRowCode parse(DispositionCode dispositionCode) {
		for (SupremeCourtReportRowCode scrColCd : SCRROWCODES) {
			// Prints one line per entry tried until a match, so a disposition with no row prints
			// fourteen lines.
			System.out.println("Is " + scrColCd.getDispositionCode().getCode() + " eq " + dispositionCode.getCode());
			// Matching is by code string, not object identity, so a separately built
			// DispositionCode with an equal code still finds its row.
			if (scrColCd.getDispositionCode().getCode().equals(dispositionCode.getCode()))
				return scrColCd;
		}
		return null;
	}

	public static SupremeCourtReportRowCode valueOf(int code) {
		for (SupremeCourtReportRowCode scrRowCd : SCRROWCODES) {
			if (scrRowCd.getCode() == code)
				return scrRowCd;
		}
		return null;
	}

	private DispositionCode dispositionCode;
	private int code;

	/**
	 * Leaves the disposition null and the row 0; since no entry in SCRROWCODES has row 0,
	 * valueOf(0) returns null.
	 */
	public SupremeCourtReportRowCode() {
	}

	private SupremeCourtReportRowCode(DispositionCode dispositionCode, int code) {
		this.dispositionCode = dispositionCode;
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * A row of 0 or less is left out, so a blank instance renders as "=".
	 */
	@Override
	public String toString() {
		return	(getDispositionCode() != null ? getDispositionCode() : "")
					+ "="
					+ (getCode() > 0 ? getCode() + " " : "");
		}

	private DispositionCode getDispositionCode() {
		return dispositionCode;
	}


}
