package com.compugov.domain;

/** Stand-in for the compugov domain library's case party. */
public class Party {
	private String companyName;
	private boolean asCompany;
	private String firstName;
	private String lastName;
	private String partyType;
	private String partyCode;

	public String getCompanyName() { return companyName; }
	public void setCompanyName(String companyName) { this.companyName = companyName; }
	public boolean isAsCompany() { return asCompany; }
	public void setAsCompany(boolean asCompany) { this.asCompany = asCompany; }
	public String getFirstName() { return firstName; }
	public void setFirstName(String firstName) { this.firstName = firstName; }
	public String getLastName() { return lastName; }
	public void setLastName(String lastName) { this.lastName = lastName; }
	public String getPartyType() { return partyType; }
	public void setPartyType(String partyType) { this.partyType = partyType; }
	public String getPartyCode() { return partyCode; }
	public void setPartyCode(String partyCode) { this.partyCode = partyCode; }
}
