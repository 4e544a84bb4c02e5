/*
 * Carries one party name suggestion: first and last name, or a company name when asCompany is set,
 * plus an address and a law firm id. It builds a display name and a single-line address string
 * from these parts.
 */
package com.dalnolia.gwt.efilingcore.shared;

import com.compugov.util.SuggestionDomain;

public class PartyNameSuggestion extends SuggestionDomain {

	private String firstName;
	private String lastName;
	private String companyName;
	private boolean asCompany;
	private Address address;
	private long lawFirmId;
	
	/**
	 * Records this class's fully qualified name through setClassName from SuggestionDomain, so
	 * every instance carries it from construction.
	 */
	public PartyNameSuggestion() {
		super();
		this.setClassName(PartyNameSuggestion.class.getName());
	}

	/**
	 * Delegates to the no-argument constructor first, so the class name is set before the
	 * suggestion text.
	 */
	public PartyNameSuggestion(String suggestion) {
		this();
		this.setSuggestion(suggestion);
	}

	public void setLawFirmId(long lawFirmId) {
		this.lawFirmId = lawFirmId;
	}

	public long getLawFirmId() {
		return lawFirmId;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public Address getAddress() {
		return address;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setAsCompany(boolean asCompany) {
		this.asCompany = asCompany;
	}

	public boolean isAsCompany() {
		return asCompany;
	}
	
	/**
	 * When asCompany is set it returns companyName; otherwise it returns the first name, followed
	 * by a space and the last name when that is non-empty. For example, "Ana" and "Ruiz" give "Ana
	 * Ruiz", and "Ana" with "" gives "Ana".
	 */
	public String getDisplayName() {
		String displayName = "";
		if (this.isAsCompany()) {
			displayName = this.getCompanyName();
		}
		else {
			displayName += this.getFirstName();
			if (this.getLastName() != null && ! this.getLastName().equals("")) {
				displayName += " " + this.getLastName();
			}
		}				
		return displayName;		
	}
	
	public String getAddressToString() {
		StringBuilder address = new StringBuilder();
		address.append(this.getAddress().getLine1());
		if(this.getAddress().getLine2() != null && !this.getAddress().getLine2().isEmpty()) {
			address.append(";" + this.getAddress().getLine2());
		}
		if(this.getAddress().getLine3() != null && !this.getAddress().getLine3().isEmpty()) {
			address.append(";" + this.getAddress().getLine3());
		}
		address.append(";" + this.getAddress().getCity().trim() + ", " + this.getAddress().getState() + " " + this.getAddress().getZip());
		
		return address.toString();
	}
}
