/*
 * Bundles a case, its billing transaction, payment, parties, docket entries and disposition into
 * one Domain object that has only getters and setters. The setters store the lists as given, and
 * every field is null until set.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.List;

public class FilingTemp extends Domain {
	private static final long serialVersionUID = 1L;

	private Case aCase;

	private BillingTransaction billingTransaction;

	private Payment payment;

	private List<Party> parties;

	private List<DocketEntry> docketEntries;

	private Disposition disposition;

	/**
	 * The accessor names getaCase and setaCase follow the field name aCase.
	 */
	public Case getaCase() {
		return aCase;
	}

	public BillingTransaction getBillingTransaction() {
		return billingTransaction;
	}

	public void setBillingTransaction(BillingTransaction billingTransaction) {
		this.billingTransaction = billingTransaction;
	}

	public Payment getPayment() {
		return payment;
	}

	public void setPayment(Payment payment) {
		this.payment = payment;
	}

	public void setaCase(Case aCase) {
		this.aCase = aCase;
	}

	public List<Party> getParties() {
		return parties;
	}

	public void setParties(List<Party> parties) {
		this.parties = parties;
	}

	public List<DocketEntry> getDocketEntries() {
		return docketEntries;
	}

	public void setDocketEntries(List<DocketEntry> docketEntries) {
		this.docketEntries = docketEntries;
	}

	public Disposition getDisposition() {
		return disposition;
	}

	public void setDisposition(Disposition disposition) {
		this.disposition = disposition;
	}
}
