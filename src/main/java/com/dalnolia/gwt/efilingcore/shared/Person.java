/*
 * Holds a person's name parts, alias fields and birth date, and builds text from the name parts:
 * getDisplayName joins them, getInitials takes their first letters, and toString picks between the
 * display name and the inherited name.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.util.Date;

public class Person extends Domain {

	private static final long serialVersionUID = -3828170589113318153L;

	private String firstName;
	private String middleInitial;
	private String lastName;
	private String nameSuffix;
	private String namePrefix;
	private String aka;
	private String akaType;
	private Date dob;

	public Person() {
	}
	
	public Person(String firstName, String lastName) {
		this.firstName = firstName;
		this.lastName = lastName;
	}

	/**
	 * Stores the whole string through the inherited setName without splitting it, so first and
	 * last name stay null and toString falls back to that name.
	 */
	public Person(String name) {
		setName(name);
	}

	public String getAka() {
		return aka;
	}

	public void setAka(String aka) {
		this.aka = aka;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getMiddleInitial() {
		return middleInitial;
	}

	public void setMiddleInitial(String middleInitial) {
		this.middleInitial = middleInitial;
	}

	public String getNameSuffix() {
		return nameSuffix;
	}

	public void setNameSuffix(String nameSuffix) {
		this.nameSuffix = nameSuffix;
	}

	@Override
	public String toString() {
		// Uses the inherited name only when both first and last name are null; concatenating with
		// "" turns a null result into the text "null" instead of returning null.
		return "" + (getFirstName() == null && getLastName() == null ? getName() : getDisplayName());
	}

	public String getAkaType() {
		return akaType;
	}

	public void setAkaType(String akaType) {
		this.akaType = akaType;
	}

	public String getNamePrefix() {
		return namePrefix;
	}

	public void setNamePrefix(String namePrefix) {
		this.namePrefix = namePrefix;
	}

	public Date getDob() {
		return dob;
	}

	public void setDob(Date dob) {
		this.dob = dob;
	}

	/**
	 * The first name opens the text, and each later part is added only when non-null and
	 * non-empty, with one space before it; for example Ann, an empty middle initial, Lee and Jr
	 * give "Ann Lee Jr".
	 */
	public String getDisplayName() {
		String displayName = "";
		displayName += getFirstName();
		if( getMiddleInitial() != null && !getMiddleInitial().equals("")) {
			displayName += " " + getMiddleInitial();
		}
		if( getLastName() != null && !getLastName().equals("")) {
			displayName += " " + getLastName();
		}
		if( getNameSuffix() != null && !getNameSuffix().equals("")) {
			displayName += " " + getNameSuffix();
		}
		return displayName;
	}
	
	/**
	 * Takes the first character of each non-empty first name, middle initial and last name, so
	 * Ann, B and Lee give "ABL"; prefix, suffix and alias play no part.
	 */
	public String getInitials() {
		String initials = "";
		if( getFirstName() != null && !getFirstName().equals("")) {
			initials += getFirstName().substring(0, 1);
		}
		if( getMiddleInitial() != null && !getMiddleInitial().equals("")) {
			initials += getMiddleInitial().substring(0, 1);
		}
		if( getLastName() != null && !getLastName().equals("")) {
			initials += getLastName().substring(0, 1);
		}
		return initials;
	}

}
