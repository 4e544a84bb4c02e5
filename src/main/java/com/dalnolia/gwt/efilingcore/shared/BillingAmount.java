package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

/**
 * One billed total, as the e-filing local server sends it: JSON {"totalAmount":"125.00"}.
 */
public class BillingAmount implements Serializable {

	private static final long serialVersionUID = 1L;
	private String totalAmount;

	public BillingAmount() {
	}

	public BillingAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getTotalAmount() {
		return totalAmount;
	}
}
