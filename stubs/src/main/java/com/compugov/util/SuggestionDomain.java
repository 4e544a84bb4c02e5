/*
 * Stand-in for the court's outside domain/config/util library (com.compugov), which this project
 * does not ship: only the members the project calls.
 */
package com.compugov.util;

import java.io.Serializable;

/** A suggestion offered to a user, with the name of the class that made it. */
public class SuggestionDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	private String className;
	private String suggestion;

	public SuggestionDomain() {
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}
}
