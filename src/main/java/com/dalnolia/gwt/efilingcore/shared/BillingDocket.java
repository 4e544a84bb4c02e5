/*
 * Billing entry in a docket that holds its text, the amounts owed and paid, a code and a
 * CourtViewId.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class BillingDocket extends Docket{

	private static final long serialVersionUID = 3318817315389126924L;
	
	private String text;
	private CourtViewId courtViewId;
	private double amtOwned;
	private double amtPaid;
	private String code;
	
	
	public BillingDocket() {
		
	}
	
	/**
	 * Leaves courtViewId null. Amounts are doubles, so values such as cents are held in binary
	 * floating point.
	 */
	public BillingDocket(String text, double amtOwned,double amtPaid,String code) {
		this.text = text;
		this.amtOwned = amtOwned;
		this.amtPaid = amtPaid;
		this.code = code;
	}

	/**
	 * Text-only form: both amounts start at 0.0, and code and courtViewId stay null.
	 */
	public BillingDocket(String text) {
		this.text = text;
	}	
	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Overrides the Docket accessor and keeps the id in this class's own field.
	 */
	@Override
	public CourtViewId getCourtViewId() {
		return courtViewId;
	}

	@Override
	public void setCourtViewId(CourtViewId courtViewId) {
		this.courtViewId = courtViewId;
	}

	public double getAmtOwned() {
		return amtOwned;
	}

	public void setAmtOwned(double amtOwned) {
		this.amtOwned = amtOwned;
	}

	public double getAmtPaid() {
		return amtPaid;
	}

	public void setAmtPaid(double amtPaid) {
		this.amtPaid = amtPaid;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}


}
