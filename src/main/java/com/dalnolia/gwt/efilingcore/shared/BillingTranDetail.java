/*
 * One line of a billing transaction: a description, an amount, and the docket codes and court id
 * it belongs to.
 */
package com.dalnolia.gwt.efilingcore.shared;

import com.compugov.util.StringUtil;

public class BillingTranDetail extends Domain {

	private static final long serialVersionUID = -1996172033686270614L;

	private String description;
	private double amount;
	private String cvDocketCode;
	private String genericDocketCode;
	private String courtViewId;

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	/**
	 * Formats the amount with StringUtil's two-decimal helper for display. getAmount still returns
	 * the unrounded double.
	 */
	public String getFormattedAmount() {
		return StringUtil.getTwoDecimalFormat(amount);
	}
	
	public String getCvDocketCode() {
		return cvDocketCode;
	}

	public void setCvDocketCode(String cvDocketCode) {
		this.cvDocketCode = cvDocketCode;
	}
	public String getGenericDocketCode() {
		return genericDocketCode;
	}

	public void setGenericDocketCode(String genericDocketCode) {
		this.genericDocketCode = genericDocketCode;
	}

	public String getCourtViewId() {
		return courtViewId;
	}

	public void setCourtViewId(String courtViewId) {
		this.courtViewId = courtViewId;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Uses the raw double rather than getFormattedAmount, so 12.5 prints as "$12.5". A null
		// description prints as "null".
		sb.append(getDescription() + " - $" + getAmount());
		// The CourtView docket code is added in parentheses only when it is set. The generic
		// docket code and courtViewId are never printed.
		if( getCvDocketCode() != null )
			sb.append(" (" + getCvDocketCode() + ")" );
		return sb.toString();
	}
}
