/*
 * Plain holder for two dates of a filing, the e-filed date and the processed date; both are null
 * until set.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.Date;

public class FilingDate {

	private Date efiledDate;
	private Date processedDate;

	public void setEfiledDate(Date efiledDate) {
		this.efiledDate = efiledDate;
	}

	public Date getEfiledDate() {
		return efiledDate;
	}

	public void setProcessedDate(Date processedDate) {
		this.processedDate = processedDate;
	}

	public Date getProcessedDate() {
		return processedDate;
	}
}
