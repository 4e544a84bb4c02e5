package com.compugov.domain;

/** Stand-in for the compugov domain library's attorney. */
public class Attorney {
	private String firstName;
	private String lastName;
	private String middleInitial;
	private String barId;

	public String getFirstName() { return firstName; }
	public void setFirstName(String firstName) { this.firstName = firstName; }
	public String getLastName() { return lastName; }
	public void setLastName(String lastName) { this.lastName = lastName; }
	public String getMiddleInitial() { return middleInitial; }
	public void setMiddleInitial(String middleInitial) { this.middleInitial = middleInitial; }
	public String getBarId() { return barId; }
	public void setBarId(String barId) { this.barId = barId; }
}
