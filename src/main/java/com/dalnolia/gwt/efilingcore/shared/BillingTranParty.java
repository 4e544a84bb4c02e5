/*
 * Carries one billing code for a party to a billing transaction, on top of the Domain base.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class BillingTranParty extends Domain {

	private static final long serialVersionUID = 1L;
	
	private String billingCode;

	public String getBillingCode() {
		return billingCode;
	}

	public void setBillingCode(String billingCode) {
		this.billingCode = billingCode;
	}

}
