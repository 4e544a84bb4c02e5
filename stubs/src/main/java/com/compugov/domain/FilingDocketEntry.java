package com.compugov.domain;

/** Stand-in for the compugov domain library's docket entry of a filing still in staging. */
public class FilingDocketEntry extends DocketEntry {
	private String tempDocketId;

	public String getTempDocketId() { return tempDocketId; }
	public void setTempDocketId(String tempDocketId) { this.tempDocketId = tempDocketId; }
}
