package com.compugov.domain;

/** Stand-in for the compugov domain library's person name, read from "First [M.] Last". */
public class Person {
	private String firstName = "";
	private String lastName = "";
	private String middleInitial = "";

	public static Person parse(String displayName) {
		Person p = new Person();
		String[] parts = displayName.trim().split("\\s+");
		p.firstName = parts[0];
		if (parts.length > 1) {
			p.lastName = parts[parts.length - 1];
		}
		if (parts.length > 2) {
			p.middleInitial = parts[1].substring(0, 1);
		}
		return p;
	}

	public String getFirstName() { return firstName; }
	public String getLastName() { return lastName; }
	public String getMiddleInitial() { return middleInitial; }
}
