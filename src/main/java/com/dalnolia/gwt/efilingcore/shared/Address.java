package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

/**
 * A postal address: up to three street lines, city, state and zip.
 */
public class Address implements Serializable {

	private static final long serialVersionUID = 1L;
	private String line1;
	private String line2;
	private String line3;
	private String city;
	private String state;
	private String zip;

	public Address() {
	}

	public String getLine1() {
		return line1;
	}

	public void setLine1(String line1) {
		this.line1 = line1;
	}

	public String getLine2() {
		return line2;
	}

	public void setLine2(String line2) {
		this.line2 = line2;
	}

	public String getLine3() {
		return line3;
	}

	public void setLine3(String line3) {
		this.line3 = line3;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	/**
	 * The set street lines, then "city, state zip", joined by ", "; unset parts are left out.
	 * For example "1 Main St, Suite 2, Springfield, IL 62701".
	 */
	public String getAddressStr() {
		StringBuilder sb = new StringBuilder();
		for (String part : new String[] { line1, line2, line3, city }) {
			if (part != null && part.trim().length() > 0) {
				sb.append(sb.length() > 0 ? ", " : "").append(part.trim());
			}
		}
		String stateZip = ((state == null ? "" : state.trim()) + " " + (zip == null ? "" : zip.trim())).trim();
		if (stateZip.length() > 0) {
			sb.append(sb.length() > 0 ? ", " : "").append(stateZip);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return getAddressStr();
	}
}
