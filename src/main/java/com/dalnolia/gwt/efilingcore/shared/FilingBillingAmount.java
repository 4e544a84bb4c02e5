/*
 * Groups three BillingAmount values, for a new case, a new filing and clerk print capture, with
 * getters and setters; each field is package-visible and starts null.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class FilingBillingAmount {

	BillingAmount newCase;
	BillingAmount newFiling;
	BillingAmount clerkPrintCapture;
	
	public BillingAmount getNewCase() {
		return newCase;
	}
	public void setNewCase(BillingAmount newCase) {
		this.newCase = newCase;
	}
	public BillingAmount getNewFiling() {
		return newFiling;
	}
	public void setNewFiling(BillingAmount newFiling) {
		this.newFiling = newFiling;
	}
	public BillingAmount getClerkPrintCapture() {
		return clerkPrintCapture;
	}
	public void setClerkPrintCapture(BillingAmount clerkPrintCapture) {
		this.clerkPrintCapture = clerkPrintCapture;
	}	
}
